// Stand-in for Realm Java's io.realm.DynamicRealm (see Realm.java for why).
package io.realm;

import java.util.ArrayList;

/** The stored objects seen by class name, as a migration sees them. */
public class DynamicRealm {
    private final MemoryStore store;

    DynamicRealm(MemoryStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    /** Deletes every stored object of the named class. */
    public void delete(String className) {
        store.checkInTransaction();
        for (Class<?> clazz : new ArrayList<>(store.classes())) {
            if (clazz.getSimpleName().equals(className)) {
                store.deleteAll(clazz);
            }
        }
    }
}
