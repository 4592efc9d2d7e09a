// Stand-in for FlexibleAdapter's ExpandableViewHolder: a click expands or collapses the row's item.
package e.a.b;

import android.view.View;

public class b_2 extends c_2 {
    public b_2(View view, e.a.a.b_2 adapter, boolean stickyHeader) {
        super(view, adapter);
    }

    /** Whether the row is rebound with a payload after it expands or collapses. */
    protected boolean i0() {
        return false;
    }

    public int W() {
        return q();
    }

    @Override
    public void onClick(View view) {
        int position = q();
        F.toggleExpansion(position);
        if (i0()) {
            F.notifyItemChanged(position, e.a.a.d_2.CHANGE);
        }
        super.onClick(view);
    }
}
