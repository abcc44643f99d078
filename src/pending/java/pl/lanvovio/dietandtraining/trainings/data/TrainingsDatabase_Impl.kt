/*
 * Implements the training database. Each DAO is created lazily on first access and then reused.
 * The invalidation tracker and table clearing share one fixed list of five tables. Room calls the
 * create and get-required methods while it builds and opens the database, and app code calls the
 * DAO accessors.
 */
package pl.lanvovio.dietandtraining.trainings.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import exercises.ExerciseDao
import exercises.ExerciseDao_Impl
import healthdata.HealthDataDao
import healthdata.HealthDataDao_Impl
import kotlin.reflect.KClass
import notifications.WorkoutNotificationDao
import notifications.WorkoutNotificationDao_Impl
import opendelegate.TrainingsDatabaseOpenDelegate
import selfpaced.SelfPacedExerciseDao
import selfpaced.SelfPacedExerciseDao_Impl
import swap.SwapExerciseDao
import swap.SwapExerciseDao_Impl

public class TrainingsDatabase_Impl : TrainingsDatabase() {
    /**
     * Each lazy holder builds its DAO with this database the first time its accessor runs.
     * Kotlin's default lazy is synchronized, so concurrent first calls receive the same instance.
     */
    private val _workoutNotificationDao: Lazy<WorkoutNotificationDao> =
        lazy { WorkoutNotificationDao_Impl(this) }

    private val _swapExerciseDao: Lazy<SwapExerciseDao> =
        lazy { SwapExerciseDao_Impl(this) }

    private val _exerciseDao: Lazy<ExerciseDao> = lazy { ExerciseDao_Impl(this) }

    private val _selfPacedExerciseDao: Lazy<SelfPacedExerciseDao> =
        lazy { SelfPacedExerciseDao_Impl(this) }

    private val _healthDataDao: Lazy<HealthDataDao> = lazy { HealthDataDao_Impl(this) }

    /**
     * Room requests this delegate when it opens the database, and the delegate is built around
     * this instance.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegateMarker = TrainingsDatabaseOpenDelegate(this)

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty, so change tracking covers only the five named tables, with no
        // shadow tables and no views.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Each name must match an entity table exactly. Observers are notified only about changes
        // to tables listed here.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "WorkoutExecutionEntity", "ExerciseEntity",
                "workout_notifications", "HealthDataEntity", "SelfPacedExerciseLogEntity")
    }

    /**
     * Clears the same five tables. Passing false means no foreign key constraints are handled
     * during the clear.
     */
    public override fun clearAllTables() {
        super.performClear(false, "WorkoutExecutionEntity", "ExerciseEntity", "workout_notifications",
                "HealthDataEntity", "SelfPacedExerciseLogEntity")
    }

    /**
     * Every DAO maps to an empty list, so none of them requires a type converter to be supplied
     * when the database is built.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(WorkoutNotificationDao::class, emptyList())
        _typeConvertersMap.put(SwapExerciseDao::class, emptyList())
        _typeConvertersMap.put(ExerciseDao::class, emptyList())
        _typeConvertersMap.put(SelfPacedExerciseDao::class, emptyList())
        _typeConvertersMap.put(HealthDataDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No spec classes are returned, so Room has none to require when it builds the database.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // Returns an empty list whatever specs are passed in.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor returns the cached lazy value, so repeated calls return the same DAO object.
     */
    public override fun swapExerciseDao(): SwapExerciseDao = _swapExerciseDao.value

    public override fun workoutNotificationDao(): WorkoutNotificationDao =
            _workoutNotificationDao.value

    public override fun healthDataDao(): HealthDataDao = _healthDataDao.value

    public override fun selfPacedExerciseDao(): SelfPacedExerciseDao = _selfPacedExerciseDao.value

    public override fun exerciseDao(): ExerciseDao = _exerciseDao.value
}
