/*
 * Declares the Room database for training data, with one abstract accessor per DAO: exercise
 * swaps, workout notifications, health data, self-paced exercise logs and exercises. Subclasses
 * supply the DAO instances.
 */
package pl.lanvovio.dietandtraining.trainings.data

import androidx.room.RoomDatabase
import exercises.ExerciseDao
import healthdata.HealthDataDao
import notifications.WorkoutNotificationDao
import selfpaced.SelfPacedExerciseDao
import swap.SwapExerciseDao

abstract class TrainingsDatabase : RoomDatabase() {
    abstract fun swapExerciseDao(): SwapExerciseDao

    abstract fun workoutNotificationDao(): WorkoutNotificationDao

    abstract fun healthDataDao(): HealthDataDao

    abstract fun selfPacedExerciseDao(): SelfPacedExerciseDao

    abstract fun exerciseDao(): ExerciseDao
}
