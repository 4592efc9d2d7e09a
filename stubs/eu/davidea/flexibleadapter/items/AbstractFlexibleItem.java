// Stand-in for FlexibleAdapter's AbstractFlexibleItem: base class of the list items.
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This class is empty here; the library's class also keeps enabled, hidden, selectable, draggable
 * and swipeable flags for its items.
 */
public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {
}
