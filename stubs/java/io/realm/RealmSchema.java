// Stand-in for Realm Java's io.realm.RealmSchema (see Realm.java for why).
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** The classes of a Realm by name: those it stores objects of and those a migration created. */
public class RealmSchema {
    private final MemoryStore store;
    private final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();

    RealmSchema(MemoryStore store) {
        this.store = store;
    }

    /** The named class, or null when the Realm does not know it. */
    public synchronized RealmObjectSchema get(String className) {
        RealmObjectSchema schema = schemas.get(className);
        if (schema == null) {
            for (Class<?> clazz : store.classes()) {
                if (clazz.getSimpleName().equals(className)) {
                    schema = new RealmObjectSchema(store, className, clazz);
                    schemas.put(className, schema);
                }
            }
        }
        return schema;
    }

    public synchronized boolean contains(String className) {
        return get(className) != null;
    }

    public synchronized RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, className, null);
        schemas.put(className, schema);
        return schema;
    }
}
