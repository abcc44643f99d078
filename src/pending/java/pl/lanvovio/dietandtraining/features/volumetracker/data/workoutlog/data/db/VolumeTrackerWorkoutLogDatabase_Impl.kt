package pl.lanvovio.dietandtraining.features.volumetracker.data.workoutlog.data.db

import a10.WorkoutLogOpenDelegate
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import qc.DaoInitializer
import u80.WorkoutLogDao

public class VolumeTrackerWorkoutLogDatabase_Impl : VolumeTrackerWorkoutLogDatabase() {
  /**
   * Created on first access and reused afterwards, so every workoutLogDao call returns the same
   * instance.
   */
  private val workoutLogDao: Lazy<Any?> = lazy(DaoInitializer(17, this))

  /**
   * No automatic migrations are supplied.
   */
  override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any>
      = mutableListOf()

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<Any, Any> = linkedMapOf()
    val _viewsMap: LinkedHashMap<Any, Any> = linkedMapOf()
    // Only the WorkoutLogEntity table is tracked for invalidation. There are no shadow tables or
    // views.
    return InvalidationTracker(this, _shadowTablesMap, _viewsMap, "WorkoutLogEntity")

  }

  override fun createOpenDelegate(): RoomOpenDelegate = WorkoutLogOpenDelegate(this)

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> = linkedSetOf()

  override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val __typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = linkedMapOf()
    // The DAO is registered with an empty list because it needs no type converters.
    __typeConvertersMap.put(WorkoutLogDao::class, emptyList())
    return __typeConvertersMap
  }

  public override fun workoutLogDao(): WorkoutLogDao {
    val _tmp = this.workoutLogDao
    return _tmp.value as WorkoutLogDao
  }
}
