// Stand-in for Realm's RealmResults: a list of found objects that can be sorted by a field.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * A fixed, editable snapshot, unlike Realm's live results, which reject add and remove.
 */
public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    private final Class<E> clazz;

    RealmResults(Class<E> clazz, Collection<E> objects) {
        super(objects);
        this.clazz = clazz;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmQuery.field(clazz, fieldName);
        Comparator<E> comparator = Comparator.comparing(
                e -> (Comparable) RealmQuery.valueOf(field, e), Comparator.nullsFirst(Comparator.naturalOrder()));
        RealmResults<E> sorted = new RealmResults<>(clazz, this);
        sorted.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        return sorted;
    }
}
