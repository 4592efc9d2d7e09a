// Stand-in for FlexibleAdapter's FlexibleItemDecoration: an even gap around rows of the chosen layouts.
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class FlexibleItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Set<Integer> viewTypes = new HashSet<>();
    private int offset;

    public FlexibleItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Adds a row layout that gets the gap; with none added, every row gets it. */
    public FlexibleItemDecoration addItemViewType(int layoutRes) {
        viewTypes.add(layoutRes);
        return this;
    }

    /** The gap in dp. */
    public FlexibleItemDecoration withOffset(int offsetDp) {
        offset = Math.round(offsetDp * density);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (viewTypes.isEmpty() || (holder != null && viewTypes.contains(holder.getItemViewType()))) {
            outRect.set(offset, offset, offset, offset);
        }
    }
}
