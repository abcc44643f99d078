// Stand-in for Realm Java's io.realm.RealmResults (see Realm.java for why).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The objects a query matched when it ran. */
public class RealmResults<E> extends AbstractList<E> {
    private final MemoryStore store;
    private final List<E> items;

    RealmResults(MemoryStore store, List<E> items) {
        this.store = store;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes every object in these results from the Realm; true when there was anything to delete. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (items.isEmpty()) {
            return false;
        }
        List<RealmObject> objects = new ArrayList<>();
        for (E item : items) {
            objects.add((RealmObject) item);
        }
        store.delete(objects);
        items.clear();
        return true;
    }
}
