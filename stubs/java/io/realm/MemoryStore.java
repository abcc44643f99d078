// Part of the stand-in for Realm Java (see Realm.java for why): the objects of one configuration, kept in memory.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class MemoryStore {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final String name;
    /** The schema version the stored objects were written under. */
    long schemaVersion;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Handles open on each thread: closing a thread's last one ends its transaction, as in Realm. */
    final ThreadLocal<int[]> openHandles = ThreadLocal.withInitial(() -> new int[1]);
    final RealmSchema schema = new RealmSchema(this);
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Taken when a write transaction begins, so that cancelling it can put everything back. */
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;

    MemoryStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    synchronized List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** A copy of the class's stored objects, safe to read while another thread writes. */
    synchronized List<RealmObject> snapshot(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized Collection<Class<?>> classes() {
        return new ArrayList<>(tables.keySet());
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized void begin() {
        savedTables = new LinkedHashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (RealmObject object : entry.getValue()) {
                List<Field> fields = fields(object.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object value = read(fields.get(i), object);
                    values[i] = value instanceof List ? new ArrayList<>((List<?>) value) : value;
                }
                savedValues.put(object, values);
            }
        }
    }

    synchronized void commit() {
        savedTables = null;
        savedValues = null;
    }

    @SuppressWarnings("unchecked")
    synchronized void rollback() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                object.realmStore = null;
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<RealmObject, Object[]> entry : savedValues.entrySet()) {
            RealmObject object = entry.getKey();
            object.realmStore = this;
            List<Field> fields = fields(object.getClass());
            for (int i = 0; i < fields.size(); i++) {
                Object saved = entry.getValue()[i];
                Object current = read(fields.get(i), object);
                if (saved instanceof List && current instanceof List) {
                    ((List<Object>) current).clear();
                    ((List<Object>) current).addAll((List<Object>) saved);
                } else {
                    write(fields.get(i), object, saved);
                }
            }
        }
        commit();
    }

    /**
     * Stores an object and, through its fields, every object it links to. An object whose primary
     * key is already stored is either refused or copied onto the stored one, which is returned.
     */
    synchronized <E extends RealmObject> E store(E object, boolean update) {
        return store(object, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E store(E object, boolean update, Map<Object, Object> done) {
        Object known = done.get(object);
        if (known != null) {
            return (E) known;
        }
        List<RealmObject> table = table(object.getClass());
        E target = object;
        if (!containsSame(table, object)) {
            Field key = primaryKey(object.getClass());
            E existing = null;
            if (key != null) {
                Object value = read(key, object);
                for (RealmObject stored : table) {
                    if (sameValue(read(key, stored), value)) {
                        existing = (E) stored;
                        break;
                    }
                }
            }
            if (existing == null) {
                // The given instance itself is stored and becomes managed, so later changes made
                // through the caller's reference change the stored data. Realm instead copies an
                // object into the store and leaves the passed one unmanaged.
                table.add(object);
            } else if (update) {
                for (Field field : fields(object.getClass())) {
                    write(field, existing, read(field, object));
                }
                target = existing;
            } else {
                // Realm throws RealmPrimaryKeyConstraintException for a duplicate primary key, so
                // a catch written for that type does not catch this plain
                // IllegalArgumentException.
                throw new IllegalArgumentException("Primary key value already exists: " + read(key, object) + " .");
            }
        }
        target.realmStore = this;
        done.put(object, target);
        done.put(target, target);
        for (Field field : fields(target.getClass())) {
            Object value = read(field, target);
            if (value instanceof RealmObject) {
                write(field, target, store((RealmObject) value, update, done));
            } else if (value instanceof RealmList) {
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof RealmObject) {
                        list.set(i, store((RealmObject) list.get(i), update, done));
                    }
                }
            }
        }
        return target;
    }

    /** Deletes the objects and clears every link to them, as Realm does. */
    @SuppressWarnings("unchecked")
    synchronized void delete(Collection<? extends RealmObject> objects) {
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        for (RealmObject object : gone) {
            object.realmStore = null;
        }
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                for (Field field : fields(object.getClass())) {
                    Object value = read(field, object);
                    if (value instanceof RealmObject && gone.contains(value)) {
                        write(field, object, null);
                    } else if (value instanceof RealmList) {
                        ((List<Object>) value).removeIf(gone::contains);
                    }
                }
            }
        }
    }

    synchronized void deleteAll(Class<?> clazz) {
        delete(new ArrayList<>(table(clazz)));
    }

    private static boolean containsSame(List<RealmObject> table, RealmObject object) {
        for (RealmObject stored : table) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- fields of model classes

    /** The stored fields of a model class: its own and its superclasses', neither static nor transient. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return Collections.unmodifiableList(fields);
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            Class<?> type = field.getType();
            if (value instanceof Number && type != value.getClass()) {
                Number number = (Number) value;
                if (type == int.class || type == Integer.class) value = number.intValue();
                else if (type == long.class || type == Long.class) value = number.longValue();
                else if (type == short.class || type == Short.class) value = number.shortValue();
                else if (type == byte.class || type == Byte.class) value = number.byteValue();
                else if (type == double.class || type == Double.class) value = number.doubleValue();
                else if (type == float.class || type == Float.class) value = number.floatValue();
            }
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equality as a query sees it: numbers of different boxed types compare by value. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number
                && !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }
}
