// Stand-in for FlexibleAdapter's FlexibleViewHolder: passes row clicks and long clicks to the adapter's listeners.
package eu.davidea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        super(view);
        mAdapter = adapter;
        view.setOnClickListener(this);
        view.setOnLongClickListener(v -> {
            if (mAdapter.mItemLongClickListener == null) {
                return false;
            }
            mAdapter.mItemLongClickListener.onItemLongClick(getAdapterPosition());
            toggleActivation();
            return true;
        });
    }

    /** Elevation of the row while it is selected. */
    public float getActivationElevation() {
        return 0f;
    }

    /** Shows the row's selected state. */
    public void toggleActivation() {
        itemView.setActivated(mAdapter.isSelected(getAdapterPosition()));
        itemView.setElevation(itemView.isActivated() ? getActivationElevation() : 0f);
    }

    @Override
    public void onClick(View view) {
        if (mAdapter.mItemClickListener != null && mAdapter.mItemClickListener.onItemClick(view, getAdapterPosition())) {
            toggleActivation();
        }
    }
}
