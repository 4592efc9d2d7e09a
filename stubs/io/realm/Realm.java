// Stand-in for Realm: an in-memory object store shared by every instance in the process.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    /**
     * Nothing in this stub ever adds to this list, so every query finds nothing; Realm instead
     * reads the objects it has stored.
     */
    private static final List<RealmObject> objects = new ArrayList<>();
    private static boolean initialized;

    private boolean closed;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
        List<E> found = new ArrayList<>();
        synchronized (Realm.class) {
            for (RealmObject object : objects) {
                if (object.getClass() == clazz) {
                    found.add((E) object);
                }
            }
        }
        return new RealmQuery<>(clazz, found);
    }
}
