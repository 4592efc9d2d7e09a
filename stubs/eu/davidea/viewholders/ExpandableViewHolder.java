// Stand-in for FlexibleAdapter's ExpandableViewHolder: a click expands or collapses the row's item.
package eu.davidea.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;

public class ExpandableViewHolder extends FlexibleViewHolder {
    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        // stickyHeader is ignored here; in the library it lets the row act as a sticky header.
        super(view, adapter);
    }

    /** Whether the row is rebound with a payload after it expands or collapses. */
    protected boolean shouldNotifyParentOnClick() {
        return false;
    }

    public int getFlexibleAdapterPosition() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        mAdapter.toggleExpansion(position);
        if (shouldNotifyParentOnClick()) {
            mAdapter.notifyItemChanged(position, Payload.CHANGE);
        }
        super.onClick(view);
    }
}
