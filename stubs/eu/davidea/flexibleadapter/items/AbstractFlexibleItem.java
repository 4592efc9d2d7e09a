// Stand-in for FlexibleAdapter's AbstractFlexibleItem: base class of the list items.
package e.a.a.j;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2<VH extends RecyclerView.ViewHolder> implements d_2<VH> {
}
