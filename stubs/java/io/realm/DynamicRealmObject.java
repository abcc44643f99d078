// Stand-in for Realm Java's io.realm.DynamicRealmObject (see Realm.java for why).
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/** A stored object whose fields are read and written by name, as a migration does. */
public class DynamicRealmObject {
    private final RealmObject object;
    private final RealmObjectSchema schema;

    DynamicRealmObject(RealmObject object, RealmObjectSchema schema) {
        this.object = object;
        this.schema = schema;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        check(fieldName);
        Field field = schema.modelField(fieldName);
        if (field != null) {
            // A field that holds a linked object or a list comes back as the model object or list
            // itself, where Realm gives a DynamicRealmObject or a RealmList of them.
            return (E) MemoryStore.read(field, object);
        }
        Map<String, Object> values = schema.extraValues.get(object);
        return values == null ? null : (E) values.get(fieldName);
    }

    /**
     * Realm throws IllegalStateException when a field is set outside a write transaction, but this
     * stub never checks for one.
     */
    public void set(String fieldName, Object value) {
        check(fieldName);
        Field field = schema.modelField(fieldName);
        if (field != null) {
            MemoryStore.write(field, object, value);
        } else {
            schema.extraValues.computeIfAbsent(object, o -> new LinkedHashMap<>()).put(fieldName, value);
        }
    }

    public int getInt(String fieldName) {
        Object value = get(fieldName);
        if (value == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is null");
        }
        return ((Number) value).intValue();
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }


    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    private void check(String fieldName) {
        if (!schema.hasField(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + schema.getClassName() + "': " + fieldName);
        }
    }
}
