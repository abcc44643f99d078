/*
 * Concrete Room database for DebugDatabase. It tracks the DebugUserLoginEntity table for
 * invalidation, opens through DatabaseOpenDelegate and builds its only DAO on the first
 * userLoginDao call. It declares no auto-migrations or migration specs and maps the DAO to an
 * empty type-converter list.
 */
package pl.lanvovio.dietandtraining.debug.data.login.data

import debuglogin.DebugUserLoginDao
import debuglogin.DebugUserLoginDao_Impl

import delegates.DatabaseOpenDelegate

import androidx.room.InvalidationTracker

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.reflect.KClass

import androidx.room.RoomOpenDelegateMarker

class DebugDatabase_Impl :
    DebugDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one DAO, and
     * later calls share it.
     */
    @JvmField
    val daoLazy: Lazy<DebugUserLoginDao> = lazy { DebugUserLoginDao_Impl(this) }

    override fun createInvalidationTracker() = InvalidationTracker(
        this,
        LinkedHashMap<String, String>(),
        LinkedHashMap<String, Set<String>>(),
        "DebugUserLoginEntity",
    )

    override fun createOpenDelegate(): RoomOpenDelegateMarker = DatabaseOpenDelegate(this)

    override fun userLoginDao(): DebugUserLoginDao = daoLazy.value

    override fun requiredAutoMigrationSpecs(): Set<KClass<*>> = LinkedHashSet<KClass<*>>()

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> =
        ArrayList<Any>()

    override fun requiredTypeConverters() = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
        set(
            key = DebugUserLoginDao::class,
            value = emptyList(),
        )
    }
}
