// Stand-in for AndroidX ViewPager: shows the adapter's current page; setCurrentItem changes it without a swipe animation.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private PageTransformer transformer;
    private int currentItem;
    private Object currentPage;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored here, while ViewPager uses it to set the drawing order of
        // its pages.
        this.transformer = transformer;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        removePage();
        this.adapter = adapter;
        currentItem = 0;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the page, kept within the adapter's pages. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        removePage();
        currentItem = item;
        showPage();
        // Only onPageSelected fires here, while ViewPager also reports onPageScrolled and scroll
        // state changes as it moves between pages.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    private void removePage() {
        if (currentPage != null) {
            adapter.destroyItem(this, currentItem, currentPage);
            currentPage = null;
        }
    }

    private void showPage() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentPage = adapter.instantiateItem(this, currentItem);
        for (int i = 0; i < getChildCount(); i++) {
            if (transformer != null && adapter.isViewFromObject(getChildAt(i), currentPage)) {
                transformer.transformPage(getChildAt(i), 0f);
            }
        }
    }
}
