/*
 * Common base for list items that carry a title and an optional subtitle.
 */
package com.calvobex.wtupdated.ui.fragments.picker.item;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class BaseItem<VH extends FlexibleViewHolder>
        extends AbstractFlexibleItem<VH> {

    protected String title;
    protected String subtitle;

    public BaseItem(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof BaseItem) {
            BaseItem inItem = (BaseItem) inObject;
            return this.title.equals(inItem.title);
        }
        return false;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
