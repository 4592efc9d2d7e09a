// Stand-in for FlexibleAdapter's IHeader: marks an item as a section header.
package eu.davidea.flexibleadapter.items;

/**
 * Unlike the library's IHeader, this one does not extend IFlexible and declares no methods.
 */
public interface IHeader<VH> {
}
