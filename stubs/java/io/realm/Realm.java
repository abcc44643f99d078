// Stand-in for Realm Java (io.realm, realm-android-library). The real library keeps its objects in a
// native database (librealm-jni.so) that has no build for the JVM, so under Robolectric Realm.init
// fails. This stand-in keeps the objects of each configuration in memory, for the life of the
// process, and offers the members the app calls: init and the default configuration, write
// transactions, copyToRealm(OrUpdate)/insert(OrUpdate), where() queries, deletes.
package io.realm;

import android.content.Context;
import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/** One handle on the objects of a configuration; handles of the same configuration share them. */
public class Realm implements Closeable {
    private static final Map<String, MemoryStore> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final MemoryStore store;
    private final RealmConfiguration configuration;
    private final Thread thread = Thread.currentThread();
    private boolean closed;

    private Realm(MemoryStore store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * Opens the objects stored under the configuration's name. Objects written under an older
     * schema version go through the configuration's migration, or are deleted when it says so.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        MemoryStore store;
        synchronized (Realm.class) {
            store = STORES.computeIfAbsent(configuration.getRealmFileName(),
                    name -> new MemoryStore(name, configuration.getSchemaVersion()));
        }
        synchronized (store) {
            long stored = store.schemaVersion;
            long wanted = configuration.getSchemaVersion();
            if (stored > wanted) {
                throw new IllegalArgumentException("Provided schema version " + wanted + " is less than last set version " + stored + ".");
            }
            if (stored < wanted) {
                if (configuration.getMigration() != null) {
                    store.writeLock.lock();
                    try {
                        configuration.getMigration().migrate(new DynamicRealm(store), stored, wanted);
                    } finally {
                        store.writeLock.unlock();
                    }
                } else if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    for (Class<?> clazz : store.classes()) {
                        store.deleteAll(clazz);
                    }
                } else {
                    throw new IllegalStateException("Migration is required due to the following errors:\n- Schema version "
                            + stored + " was changed to " + wanted + " without a migration.");
                }
                store.schemaVersion = wanted;
            }
        }
        store.openHandles.get()[0]++;
        return new Realm(store, configuration);
    }

    /** Deletes every object stored under the configuration's name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            return STORES.remove(configuration.getRealmFileName()) != null;
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    MemoryStore store() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return store;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        store();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        MemoryStore store = store();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.name);
        }
        store.writeLock.lock();
        store.begin();
    }

    public void commitTransaction() {
        MemoryStore store = store();
        store.checkInTransaction();
        store.commit();
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        MemoryStore store = store();
        store.checkInTransaction();
        store.rollback();
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return !closed && store.writeLock.isHeldByCurrentThread();
    }

    /** Stores the object and those it links to; a primary key that is already stored is refused. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return write(object, false);
    }

    /** Stores the object and those it links to; one whose primary key is stored replaces that one's values. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return write(object, true);
    }

    public void insert(RealmObject object) {
        write(object, false);
    }

    public void insertOrUpdate(RealmObject object) {
        write(object, true);
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        MemoryStore store = store();
        store.checkInTransaction();
        store.deleteAll(clazz);
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this handle; closing the thread's last handle cancels a write transaction left open. */
    @Override
    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed) {
            return;
        }
        if (--store.openHandles.get()[0] == 0 && store.writeLock.isHeldByCurrentThread()) {
            cancelTransaction();
        }
        closed = true;
    }

    private <E extends RealmObject> E write(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        MemoryStore store = store();
        store.checkInTransaction();
        return store.store(object, update);
    }
}
