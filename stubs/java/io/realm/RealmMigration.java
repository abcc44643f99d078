// Stand-in for Realm Java's io.realm.RealmMigration (see Realm.java for why).
package io.realm;

/** Brings stored objects from an older schema version to a newer one. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
