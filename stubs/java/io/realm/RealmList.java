// Stand-in for Realm Java's io.realm.RealmList (see Realm.java for why).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/** An ordered list of stored objects or values held by a model field. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
