// Stand-in for FlexibleAdapter's IFilterable: an item that says whether it matches a filter.
package e.a.a.j;

public interface c_2<F> {
    boolean n(F constraint);
}
