// Stand-in for FlexibleAdapter's IExpandable: an item whose sub-items show when it is expanded.
package eu.davidea.flexibleadapter.items;

import java.util.List;

/**
 * Unlike the library's interface, this one does not extend IFlexible and leaves its type
 * parameters unbounded.
 */
public interface IExpandable<VH, S> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getExpansionLevel();

    List<S> getSubItems();
}
