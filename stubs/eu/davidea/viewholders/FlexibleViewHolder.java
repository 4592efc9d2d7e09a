// Stand-in for FlexibleAdapter's FlexibleViewHolder: passes row clicks and long clicks to the adapter's listeners.
package e.a.b;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    /** The adapter. */
    protected final e.a.a.b_2 F;
    /** The row view. */
    public final View k_2;

    public c_2(View view, e.a.a.b_2 adapter) {
        super(view);
        F = adapter;
        k_2 = view;
        view.setOnClickListener(this);
        view.setOnLongClickListener(v -> {
            if (F.x0 == null) {
                return false;
            }
            F.x0.n(q());
            c0();
            return true;
        });
    }

    public int q() {
        return getAdapterPosition();
    }

    /** Elevation of the row while it is selected. */
    public float Y() {
        return 0f;
    }

    /** Shows the row's selected state. */
    public void c0() {
        k_2.setActivated(F.V(q()));
        k_2.setElevation(k_2.isActivated() ? Y() : 0f);
    }

    @Override
    public void onClick(View view) {
        if (F.clickListener != null && F.clickListener.g(view, q())) {
            c0();
        }
    }
}
