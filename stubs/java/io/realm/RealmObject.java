// Stand-in for Realm Java's io.realm.RealmObject (see Realm.java for why).
package io.realm;

/** Base of the stored model classes. An object is managed once a Realm has stored it. */
public abstract class RealmObject {
    transient MemoryStore realmStore;

    /** Removes this object from its Realm and from every list or field that links to it. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.checkInTransaction();
        realmStore.delete(java.util.Collections.singletonList(this));
    }
}
