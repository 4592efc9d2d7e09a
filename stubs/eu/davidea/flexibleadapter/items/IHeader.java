// Stand-in for FlexibleAdapter's IHeader: marks an item as a section header.
package e.a.a.j;

public interface e_2<VH> {
}
