// Stand-in for FlexibleAdapter (eu.davidea.flexibleadapter.FlexibleAdapter): expandable sections, selection and undoable removal.
package e.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class b_2<T extends e.a.a.j.d_2> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_IDLE = 0;
    public static final int MODE_MULTI = 2;

    /** The long-click listener. */
    public p x0;
    public o clickListener;
    private final List<T> items;
    private TreeSet<Integer> selected = new TreeSet<>();
    private int mode = MODE_IDLE;
    private final List<Deleted<T>> deleted = new ArrayList<>();
    private boolean restoreSelection;
    private boolean permanentDelete;

    public b_2(List<T> items, Object listeners) {
        this.items = new ArrayList<>(items);
        if (listeners instanceof o) {
            clickListener = (o) listeners;
        }
        if (listeners instanceof p) {
            x0 = (p) listeners;
        }
    }

    public interface o {
        boolean g(View view, int position);
    }

    public interface p {
        void n(int position);
    }

    // Animation, scrolling and sticky-header settings: the plain list has none of these.
    public void F2(boolean autoCollapseOnExpand) {
    }

    public void G2(boolean autoScrollOnExpand) {
    }

    public void E2(int animateToLimit) {
    }

    public void J2(boolean notifyMoveOfFilteredItems) {
    }

    public void h0(boolean animateOnForwardScrolling) {
    }

    public void i0(boolean animateOnReverseScrolling) {
    }

    public void M2(boolean stickyHeaders) {
    }

    /** Shows the sub-items of every expandable item already marked expanded. */
    public void k1() {
        for (int position = items.size() - 1; position >= 0; position--) {
            if (items.get(position) instanceof e.a.a.j.b_2 && ((e.a.a.j.b_2) items.get(position)).isExpanded()) {
                showSubItems(position);
            }
        }
        notifyDataSetChanged();
    }

    public T z1(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).b();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (T item : items) {
            if (item.b() == viewType) {
                return item.g(view, (b_2) this);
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
        holder.itemView.setActivated(V(position));
        items.get(position).k((b_2) this, holder, position, payloads);
    }

    public void q(int position) {
        notifyItemChanged(position);
    }

    // Expansion

    public void toggleExpansion(int position) {
        T item = items.get(position);
        if (!(item instanceof e.a.a.j.b_2)) {
            return;
        }
        e.a.a.j.b_2 expandable = (e.a.a.j.b_2) item;
        if (expandable.isExpanded()) {
            List subItems = expandable.d();
            int count = subItems == null ? 0 : subItems.size();
            items.subList(position + 1, position + 1 + count).clear();
            shiftSelection(position + 1, -count);
            expandable.m(false);
        } else {
            showSubItems(position);
            expandable.m(true);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void showSubItems(int position) {
        List<T> subItems = ((e.a.a.j.b_2) items.get(position)).d();
        if (subItems != null) {
            items.addAll(position + 1, subItems);
            shiftSelection(position + 1, subItems.size());
        }
    }

    // Selection

    public int Q() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean V(int position) {
        return selected.contains(position);
    }

    public List<Integer> T() {
        return new ArrayList<>(selected);
    }

    public int S() {
        return selected.size();
    }

    /** An expandable item (a header) is not selectable. */
    public void toggleSelection(int position) {
        if (items.get(position) instanceof e.a.a.j.b_2) {
            return;
        }
        if (!selected.remove(position)) {
            selected.add(position);
        }
        notifyItemChanged(position, d_2.CHANGE);
    }

    public void Y() {
        for (int position = 0; position < items.size(); position++) {
            if (!(items.get(position) instanceof e.a.a.j.b_2)) {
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

    public boolean K1() {
        return false;
    }

    public <F> F w1(Class<F> type) {
        return null;
    }

    // Removal and undo

    public void L2(boolean restoreSelectionOnUndo) {
        restoreSelection = restoreSelectionOnUndo;
    }

    public void K2(boolean permanentDelete) {
        this.permanentDelete = permanentDelete;
    }

    public boolean f2() {
        return restoreSelection;
    }

    /** Removes the items at the given positions, keeping them for B2 unless deletion is permanent. */
    public void u2(List<Integer> positions) {
        List<Integer> sorted = new ArrayList<>(new TreeSet<>(positions));
        for (int index = sorted.size() - 1; index >= 0; index--) {
            int position = sorted.get(index);
            Deleted<T> record = new Deleted<>();
            record.position = position;
            record.item = items.remove(position);
            record.selected = selected.contains(position);
            // A sub-item also leaves its parent, so a later expand or sum does not show it.
            for (int before = position - 1; before >= 0 && record.parent == null; before--) {
                if (items.get(before) instanceof e.a.a.j.b_2) {
                    List subItems = ((e.a.a.j.b_2) items.get(before)).d();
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
    public List<Integer> I1() {
        List<Integer> positions = new ArrayList<>();
        for (Deleted<T> record : deleted) {
            positions.add(record.position);
        }
        return positions;
    }

    public List<T> s1() {
        List<T> result = new ArrayList<>();
        for (Deleted<T> record : deleted) {
            result.add(record.item);
        }
        return result;
    }

    /** Puts the deleted items back where they were, selected again when L2(true) was set. */
    @SuppressWarnings("unchecked")
    public void B2() {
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
