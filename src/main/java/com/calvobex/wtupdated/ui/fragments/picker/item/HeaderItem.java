/*
 * Expandable group header for a FlexibleAdapter list whose children are WorkoutItem rows. Children
 * are added with addSubItem, and the library toggles the expanded flag through setExpanded. Each
 * bind shows the subtitle and a plus or minus icon for that flag. Taps on the info button are
 * passed, with the adapter position, to a listener set by setHeaderClickListener.
 */
package com.calvobex.wtupdated.ui.fragments.picker.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.MonthInfoView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HeaderItem extends BaseItem<HeaderItem.HeaderViewHolder>
        implements IExpandable<HeaderItem.HeaderViewHolder, WorkoutItem>, IHeader<HeaderItem.HeaderViewHolder> {

    private boolean expanded = false;
    /**
     * Stays null until the first addSubItem, so getSubItems returns null for a header with no
     * children.
     */
    private List<WorkoutItem> subItems;

    private OnHeaderClickListener headerClickListener;

    public HeaderItem(String title) {
        super(title);
    }

    public void setHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recycler_header;
    }

    @Override
    public List<WorkoutItem> getSubItems() {
        return subItems;
    }

    @Override
    public int getExpansionLevel() {
        // Zero marks a top-level expandable, with its children one level below.
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void addSubItem(WorkoutItem subItem) {
        if (subItems == null)
            subItems = new ArrayList<>();
        subItems.add(subItem);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderViewHolder holder, int position, List<Object> payloads) {
        // The text is set only on a full bind with no payloads. The icon below is refreshed on
        // every bind, including partial binds after an expand or collapse.
        if (payloads.size() == 0) {
            holder.titleView.setText(getSubtitle());
        }
        holder.expandIcon.setImageResource(expanded ? R.drawable.ic_minus : R.drawable.ic_add);
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(int position);
    }

    /**
     * Non-static inner class, so the click handler reads the owning header's headerClickListener
     * at click time. A listener set after binding is still used, and with no listener the tap is
     * ignored.
     */
    class HeaderViewHolder extends ExpandableViewHolder {

        private TextView titleView;
        private ImageView expandIcon;
        private MonthInfoView infoButton;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            titleView = view.findViewById(R.id.tvTitle);
            expandIcon = view.findViewById(R.id.ivPlusMinus);
            infoButton = view.findViewById(R.id.infoButton);

            infoButton.setOnClickListener(v -> {
                if (headerClickListener != null) {
                    headerClickListener.onHeaderClick(getFlexibleAdapterPosition());
                }
            });
        }

        @Override
        protected boolean shouldNotifyParentOnClick() {
            return true;
        }

    }

}
