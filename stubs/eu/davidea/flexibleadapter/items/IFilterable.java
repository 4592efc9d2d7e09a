// Stand-in for FlexibleAdapter's IFilterable: an item that says whether it matches a filter.
package eu.davidea.flexibleadapter.items;

public interface IFilterable<F> {
    boolean filter(F constraint);
}
