// Stand-in for FlexibleAdapter 5 (eu.davidea.flexibleadapter.FlexibleAdapter): expandable sections, selection and undoable removal.
package eu.davidea.flexibleadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_IDLE = 0;
    public static final int MODE_MULTI = 2;

    public OnItemLongClickListener mItemLongClickListener;
    public OnItemClickListener mItemClickListener;
    private final List<T> items;
    private TreeSet<Integer> selected = new TreeSet<>();
    private int mode = MODE_IDLE;
    private final List<Deleted<T>> deleted = new ArrayList<>();
    private boolean restoreSelection;
    private boolean permanentDelete;

    public FlexibleAdapter(List<T> items, Object listeners) {
        this.items = new ArrayList<>(items);
        if (listeners instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listeners;
        }
        if (listeners instanceof OnItemLongClickListener) {
            mItemLongClickListener = (OnItemLongClickListener) listeners;
        }
    }

    public interface OnItemClickListener {
        boolean onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    // Animation, scrolling and sticky-header settings: the plain list has none of these.
    public void setAutoCollapseOnExpand(boolean autoCollapseOnExpand) {
    }

    public void setAutoScrollOnExpand(boolean autoScrollOnExpand) {
    }

    public void setAnimateToLimit(int animateToLimit) {
    }

    public void setNotifyMoveOfFilteredItems(boolean notifyMoveOfFilteredItems) {
    }

    public void setAnimationOnForwardScrolling(boolean animateOnForwardScrolling) {
    }

    public void setAnimationOnReverseScrolling(boolean animateOnReverseScrolling) {
    }

    public void setStickyHeaders(boolean stickyHeaders) {
    }

    /** Shows the sub-items of every expandable item already marked expanded. */
    public void expandItemsAtStartUp() {
        for (int position = items.size() - 1; position >= 0; position--) {
            if (items.get(position) instanceof IExpandable && ((IExpandable) items.get(position)).isExpanded()) {
                showSubItems(position);
            }
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (T item : items) {
            if (item.getLayoutRes() == viewType) {
                return item.createViewHolder(view, (FlexibleAdapter) this);
            }
        }
        throw new IllegalStateException("No item with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        holder.itemView.setActivated(isSelected(position));
        items.get(position).bindViewHolder((FlexibleAdapter) this, holder, position, payloads);
    }

    // Expansion

    public void toggleExpansion(int position) {
        T item = items.get(position);
        if (!(item instanceof IExpandable)) {
            return;
        }
        IExpandable expandable = (IExpandable) item;
        if (expandable.isExpanded()) {
            List subItems = expandable.getSubItems();
            int count = subItems == null ? 0 : subItems.size();
            items.subList(position + 1, position + 1 + count).clear();
            shiftSelection(position + 1, -count);
            expandable.setExpanded(false);
        } else {
            showSubItems(position);
            expandable.setExpanded(true);
        }
        // Every change rebinds the whole list; the library notifies just the affected range, so
        // rows animate.
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void showSubItems(int position) {
        List<T> subItems = ((IExpandable) items.get(position)).getSubItems();
        if (subItems != null) {
            items.addAll(position + 1, subItems);
            shiftSelection(position + 1, subItems.size());
        }
    }

    // Selection

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public List<Integer> getSelectedPositions() {
        return new ArrayList<>(selected);
    }

    public int getSelectedItemCount() {
        return selected.size();
    }

    /** An expandable item (a header) is not selectable. */
    public void toggleSelection(int position) {
        if (items.get(position) instanceof IExpandable) {
            return;
        }
        if (!selected.remove(position)) {
            selected.add(position);
        }
        notifyItemChanged(position, Payload.CHANGE);
    }

    public void selectAll() {
        for (int position = 0; position < items.size(); position++) {
            if (!(items.get(position) instanceof IExpandable)) {
                selected.add(position);
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    /** Moves selected positions at or after start by delta; a negative delta drops the removed range. */
    private void shiftSelection(int start, int delta) {
        TreeSet<Integer> moved = new TreeSet<>();
        for (int position : selected) {
            if (position < start) {
                moved.add(position);
            } else if (delta > 0 || position >= start - delta) {
                moved.add(position + delta);
            }
        }
        selected = moved;
    }

    // Filtering: no filter can be set on this adapter.

    public boolean hasFilter() {
        return false;
    }

    public <F> F getFilter(Class<F> type) {
        return null;
    }

    // Removal and undo

    public void setRestoreSelectionOnUndo(boolean restoreSelectionOnUndo) {
        restoreSelection = restoreSelectionOnUndo;
    }

    public void setPermanentDelete(boolean permanentDelete) {
        this.permanentDelete = permanentDelete;
    }

    public boolean isRestoreWithSelection() {
        return restoreSelection;
    }

    /** Removes the items at the given positions, keeping them for restoreDeletedItems unless deletion is permanent. */
    public void removeItems(List<Integer> positions) {
        List<Integer> sorted = new ArrayList<>(new TreeSet<>(positions));
        for (int index = sorted.size() - 1; index >= 0; index--) {
            int position = sorted.get(index);
            Deleted<T> record = new Deleted<>();
            record.position = position;
            record.item = items.remove(position);
            record.selected = selected.contains(position);
            // A sub-item also leaves its parent, so a later expand or sum does not show it.
            for (int before = position - 1; before >= 0 && record.parent == null; before--) {
                if (items.get(before) instanceof IExpandable) {
                    List subItems = ((IExpandable) items.get(before)).getSubItems();
                    if (subItems != null && subItems.contains(record.item)) {
                        record.parent = subItems;
                        record.subIndex = subItems.indexOf(record.item);
                        subItems.remove(record.subIndex);
                    }
                }
            }
            shiftSelection(position, -1);
            if (!permanentDelete) {
                deleted.add(0, record);
            }
        }
        notifyDataSetChanged();
    }

    /** Positions the deleted items had. */
    public List<Integer> getUndoPositions() {
        List<Integer> positions = new ArrayList<>();
        for (Deleted<T> record : deleted) {
            positions.add(record.position);
        }
        return positions;
    }

    public List<T> getDeletedItems() {
        List<T> result = new ArrayList<>();
        for (Deleted<T> record : deleted) {
            result.add(record.item);
        }
        return result;
    }

    /** Puts the deleted items back where they were, selected again when setRestoreSelectionOnUndo(true) was set. */
    @SuppressWarnings("unchecked")
    public void restoreDeletedItems() {
        for (Deleted<T> record : deleted) {
            items.add(record.position, record.item);
            shiftSelection(record.position, 1);
            if (record.parent != null) {
                record.parent.add(record.subIndex, record.item);
            }
            if (restoreSelection && record.selected) {
                selected.add(record.position);
            }
        }
        deleted.clear();
        notifyDataSetChanged();
    }

    /** Forgets the deleted items once their removal is confirmed. */
    public void emptyBin() {
        deleted.clear();
    }

    private static class Deleted<T> {
        int position;
        T item;
        boolean selected;
        List parent;
        int subIndex;
    }
}
