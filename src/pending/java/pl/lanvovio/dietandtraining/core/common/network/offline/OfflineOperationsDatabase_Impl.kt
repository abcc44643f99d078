/*
 * Implements the Room database for a single table, OfflineOperation. Room obtains the schema open
 * helper, the change tracker and the migration data from the create and get methods here. Callers
 * reach the table only through offlineOperationDao(), which shares one lazily built DAO.
 */
package pl.lanvovio.dietandtraining.core.common.network.offline

import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import storage.OfflineOperationDao
import storage.OfflineOperationDao_Impl
import storage.OfflineOperationOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

@Suppress("ClassName")
internal class OfflineOperationsDatabase_Impl : OfflineOperationsDatabase() {
    /**
     * Lazy, so every offlineOperationDao() call returns the same DAO, created on first use.
     */
    private val offlineOperationDaoLazy: Lazy<OfflineOperationDao> = lazy { OfflineOperationDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Creating and opening the schema is handed to OfflineOperationOpenHelper, which is given
        // this database.
        return OfflineOperationOpenHelper(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The shadow-table and view maps are empty, so OfflineOperation is the only table watched
        // for changes.
        return InvalidationTracker(
            this,
            LinkedHashMap<String, String>(),
            LinkedHashMap<String, Set<String>>(),
            "OfflineOperation"
        )
    }

    override fun clearAllTables() {
        // false tells performClear there are no foreign keys to handle, and only OfflineOperation
        // is emptied.
        super.performClear(false, "OfflineOperation")
    }

    /**
     * The autoMigrationSpecs argument is ignored and an empty list is always returned.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // No auto-migration spec classes are required, which matches the empty migration list
        // above.
        return mutableSetOf()
    }

    /**
     * OfflineOperationDao is the only class listed, and its list is empty.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(OfflineOperationDao::class, emptyList())
        }
    }

    override fun offlineOperationDao(): OfflineOperationDao {
        return offlineOperationDaoLazy.value
    }
}
