// Stand-in for AndroidX RecyclerView: a scrolling vertical list that creates and binds every item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout list;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Every item is laid out in the list, so the size never depends on the content anyway.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    // Items are always stacked vertically and change without animation.
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        list.removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(list, type);
            holder.viewType = type;
            holder.position = position;
            holders.add(holder);
            adapter.onBindViewHolder(holder, position, Collections.emptyList());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this);
            }
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            list.addView(holder.itemView, params);
        }
    }

    /** Rebinds one row in place when it is still of the same type, otherwise rebuilds the list. */
    @SuppressWarnings("unchecked")
    void rebind(int position, Object payload) {
        if (position >= 0 && position < holders.size() && holders.size() == adapter.getItemCount()
                && holders.get(position).viewType == adapter.getItemViewType(position)) {
            List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            adapter.onBindViewHolder(holders.get(position), position, payloads);
        } else {
            rebuild();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Rebuilds every row at once, while RecyclerView only requests a layout and
                // rebinds on its next pass.
                recyclerView.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemChanged(position, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            if (recyclerView != null) {
                recyclerView.rebind(position, payload);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }

    public abstract static class ItemAnimator {
    }
}
