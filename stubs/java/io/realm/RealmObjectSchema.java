// Stand-in for Realm Java's io.realm.RealmObjectSchema (see Realm.java for why).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fields of one class as a migration changes them. Fields the model class declares are read
 * and written on the stored objects; fields added only here keep their values beside each object.
 */
public class RealmObjectSchema {
    private final MemoryStore store;
    private final String className;
    private final Class<?> modelClass;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Set<String> required = new HashSet<>();
    private String primaryKey;
    final Map<RealmObject, Map<String, Object>> extraValues = new IdentityHashMap<>();

    RealmObjectSchema(MemoryStore store, String className, Class<?> modelClass) {
        this.store = store;
        this.className = className;
        this.modelClass = modelClass;
        if (modelClass != null) {
            for (Field field : MemoryStore.fields(modelClass)) {
                fields.put(field.getName(), field.getType());
            }
            Field key = MemoryStore.primaryKey(modelClass);
            primaryKey = key == null ? null : key.getName();
        }
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        fields.put(fieldName, fieldType);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                addPrimaryKey(fieldName);
            } else if (attribute == FieldAttribute.REQUIRED) {
                required.add(fieldName);
            }
        }
        return this;
    }

    /**
     * The link's target schema is ignored and only the field's name is recorded, whereas Realm
     * Java records which class the link points to.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, RealmObject.class);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, RealmList.class);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkExists(fieldName);
        fields.remove(fieldName);
        required.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (Map<String, Object> values : extraValues.values()) {
            values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkExists(currentFieldName);
        checkNew(newFieldName);
        fields.put(newFieldName, fields.remove(currentFieldName));
        if (required.remove(currentFieldName)) {
            required.add(newFieldName);
        }
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        for (RealmObject object : objects()) {
            DynamicRealmObject dynamic = new DynamicRealmObject(object, this);
            Object value = dynamic.get(currentFieldName);
            extraValues.computeIfAbsent(object, o -> new LinkedHashMap<>()).remove(currentFieldName);
            dynamic.set(newFieldName, value);
        }
        return this;
    }

    /**
     * The stored values of the field are not checked for duplicates here, while Realm Java refuses
     * to make a field the primary key when its stored values repeat.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        checkExists(fieldName);
        if (nullable) {
            required.remove(fieldName);
        } else {
            required.add(fieldName);
        }
        return this;
    }

    /**
     * Only fields marked through addField or setNullable count as required here, so a primitive
     * field of the model class gives false, whereas Realm Java always reports primitive fields as
     * required.
     */
    public boolean isRequired(String fieldName) {
        checkExists(fieldName);
        return required.contains(fieldName);
    }

    /** Runs the function on every stored object of this class. */
    public RealmObjectSchema transform(Function function) {
        for (RealmObject object : objects()) {
            function.apply(new DynamicRealmObject(object, this));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    Field modelField(String fieldName) {
        return modelClass == null ? null : MemoryStore.field(modelClass, fieldName);
    }

    private List<RealmObject> objects() {
        return modelClass == null ? new ArrayList<>() : new ArrayList<>(store.table(modelClass));
    }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
