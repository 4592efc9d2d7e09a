// Stand-in for FlexibleAdapter's IFlexible: an item that names its layout, creates its holder and binds it.
package e.a.a.j;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface d_2<VH extends RecyclerView.ViewHolder> {
    /** Layout resource of the item's row, also its view type. */
    int b();

    VH g(View view, e.a.a.b_2<d_2> adapter);

    void k(e.a.a.b_2<d_2> adapter, VH holder, int position, List<Object> payloads);
}
