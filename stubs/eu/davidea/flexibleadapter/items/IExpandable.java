// Stand-in for FlexibleAdapter's IExpandable: an item whose sub-items show when it is expanded.
package e.a.a.j;

import java.util.List;

public interface b_2<VH, S> {
    boolean isExpanded();

    void m(boolean expanded);

    int i();

    List<S> d();
}
