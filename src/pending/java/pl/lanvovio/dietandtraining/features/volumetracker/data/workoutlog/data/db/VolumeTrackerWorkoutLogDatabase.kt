/*
 * Room database declaration whose only DAO accessor is workoutLogDao, implemented by
 * VolumeTrackerWorkoutLogDatabase_Impl.
 */
package pl.lanvovio.dietandtraining.features.volumetracker.data.workoutlog.data.db

import androidx.room.RoomDatabase
import u80.WorkoutLogDao

public abstract class VolumeTrackerWorkoutLogDatabase : RoomDatabase() {
    abstract fun workoutLogDao(): WorkoutLogDao
}
