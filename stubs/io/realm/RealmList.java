// Stand-in for Realm's RealmList: a plain in-memory list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
