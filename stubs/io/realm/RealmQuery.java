// Stand-in for Realm's RealmQuery: works on the objects of one class held in memory, reading fields by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<E> objects;

    RealmQuery(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    // null when there are no objects
    public Number max(String fieldName) {
        Field field = field(clazz, fieldName);
        Number max = null;
        for (E object : objects) {
            Number value = (Number) valueOf(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    /**
     * The result is a fixed copy of what was found; Realm's results update live as the data
     * changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, objects);
    }

    static Field field(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
        }
    }

    static Object valueOf(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
