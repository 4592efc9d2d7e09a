// Stand-in for AndroidX DefaultItemAnimator: the plain list changes without animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
