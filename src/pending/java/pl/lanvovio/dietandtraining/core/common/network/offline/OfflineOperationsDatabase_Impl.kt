package pl.lanvovio.dietandtraining.core.common.network.offline

import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import storage.OfflineOperationDao
import storage.OfflineOperationDao_Impl
import storage.OfflineOperationOpenHelper

@Suppress("ClassName")
internal class OfflineOperationsDatabase_Impl : OfflineOperationsDatabase() {
    /**
     * Lazy, so every offlineOperationDao() call returns the same DAO, created on first use.
     */
    private val offlineOperationDaoLazy: Lazy<OfflineOperationDao> = lazy { OfflineOperationDao_Impl(this) }

    override fun f(): RoomOpenDelegate {
        return OfflineOperationOpenHelper(this)
    }

    override fun e(): InvalidationTracker {
        return InvalidationTracker(
            this,
            LinkedHashMap<String, String>(),
            LinkedHashMap<String, String>(),
            "OfflineOperation"
        )
    }

    /**
     * The autoMigrationSpecs argument is ignored and an empty list is always returned.
     */
    override fun d(autoMigrationSpecs: Map<KClass<out Any>, Any>): List<Any> {
        return mutableListOf()
    }

    override fun m(): Set<KClass<out Any>> {
        return mutableSetOf()
    }

    /**
     * OfflineOperationDao is the only class listed, and its list is empty.
     */
    override fun o(): Map<KClass<*>, List<KClass<*>>> {
        return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(OfflineOperationDao::class, emptyList())
        }
    }

    override fun offlineOperationDao(): OfflineOperationDao {
        return offlineOperationDaoLazy.value
    }
}
