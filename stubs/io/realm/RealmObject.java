// Stand-in for Realm's RealmObject: base of the objects a Realm keeps.
package io.realm;

public abstract class RealmObject {
}
