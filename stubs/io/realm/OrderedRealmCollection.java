// Stand-in for Realm's OrderedRealmCollection: an ordered list of Realm objects.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
