// Stand-in for AndroidX LinearLayoutManager: RecyclerView here always lays items out vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
