package pl.lanvovio.dietandtraining.features.volumetracker.data.workoutlog.data.db

import pa.RoomDatabaseBase
import u80.WorkoutLogDao

/**
 * Room database whose only DAO is the workout log DAO.
 */
public abstract class VolumeTrackerWorkoutLogDatabase : RoomDatabaseBase() {
    abstract fun workoutLogDao(): WorkoutLogDao
}
