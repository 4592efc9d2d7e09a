// Stand-in for FlexibleAdapter's IFlexible: an item that names its layout, creates its holder and binds it.
package eu.davidea.flexibleadapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * The library's interface has many more methods, such as isEnabled, isSelectable and getSpanSize;
 * this stub keeps only the layout, holder creation and binding.
 */
public interface IFlexible<VH extends RecyclerView.ViewHolder> {
    /** Layout resource of the item's row, also its view type. */
    int getLayoutRes();

    VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter);

    void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads);
}
