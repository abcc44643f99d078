// Stand-in for Realm Java's io.realm.FieldAttribute (see Realm.java for why).
package io.realm;

/** What a field added by a migration is: indexed, the primary key, or never null. */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
