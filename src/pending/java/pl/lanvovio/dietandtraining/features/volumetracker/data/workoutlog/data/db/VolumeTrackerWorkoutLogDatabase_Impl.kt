/*
 * Concrete Room database that ties a single table, WorkoutLogEntity, to one lazily created DAO.
 * Room calls the create* and getRequired* hooks while it builds the database. Schema creation and
 * opening go through WorkoutLogOpenDelegate. Invalidation tracking and clearing both name only
 * WorkoutLogEntity, and no auto-migrations or type converters are declared.
 */
package pl.lanvovio.dietandtraining.features.volumetracker.data.workoutlog.data.db

import a10.WorkoutLogOpenDelegate
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import u80.WorkoutLogDao
import u80.WorkoutLogDao_Impl

public class VolumeTrackerWorkoutLogDatabase_Impl : VolumeTrackerWorkoutLogDatabase() {
  /**
   * Built on the first workoutLogDao() call and reused after that; it is typed Any?, so the
   * accessor casts it back to WorkoutLogDao.
   */
  private val workoutLogDao: Lazy<Any?> = lazy { WorkoutLogDao_Impl(this) }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>
      = mutableListOf()

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = linkedMapOf()
    val _viewsMap: LinkedHashMap<String, Set<String>> = linkedMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewsMap, "WorkoutLogEntity")

  }

  override fun clearAllTables() {
    super.performClear(false, "WorkoutLogEntity")
  }

  override fun createOpenDelegate(): RoomOpenDelegate = WorkoutLogOpenDelegate(this)

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = linkedSetOf()

  override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val __typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = linkedMapOf()
    // The DAO is registered with an empty converter list, so it needs no type converters.
    __typeConvertersMap.put(WorkoutLogDao::class, emptyList())
    return __typeConvertersMap
  }

  public override fun workoutLogDao(): WorkoutLogDao {
    val _tmp = this.workoutLogDao
    return _tmp.value as WorkoutLogDao
  }
}
