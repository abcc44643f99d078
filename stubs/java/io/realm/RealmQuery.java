// Stand-in for Realm Java's io.realm.RealmQuery (see Realm.java for why).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Conditions on the fields of one model class, all of which a result must meet. */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return addEqual(fieldName, value);
    }

    /** Conditions are joined by AND already; this only reads like the query it builds. */
    public RealmQuery<E> and() {
        return this;
    }

    /**
     * The results copy the matches found now and do not follow later writes, unlike Realm Java,
     * whose results from findAll update live.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.store(), matches());
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> addEqual(String fieldName, Object value) {
        Field field = MemoryStore.field(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    private List<E> matches() {
        MemoryStore store = realm.store();
        List<E> found = new ArrayList<>();
        for (RealmObject object : store.snapshot(clazz)) {
            boolean matches = true;
            for (int i = 0; i < fields.size() && matches; i++) {
                matches = MemoryStore.sameValue(MemoryStore.read(fields.get(i), object), values.get(i));
            }
            if (matches) {
                found.add(clazz.cast(object));
            }
        }
        return found;
    }
}
