/*
 * Common contract for a day in a training plan: ids, a duration in seconds, completion time,
 * difficulty and exercise groups. durationMinutes and durationText default to the nested helpers,
 * and implementations may override them.
 */
package app.training2

import android.os.Parcelable
import app.difficulty.Difficulty
import java.util.Date
import kotlin.math.ceil

interface TrainingDayInfo : Parcelable {
    val programId: Int?
    val programName: String
    val trainingId: Int
    val name: String
    val duration: Int
    val workoutDoneAt: Date?
    val durationMinutes: Int
        get() = TrainingDayInfoUtils.roundUpMinutes(this)
    val exercisesCount: Int
    val image: String
    val isRestDay: Boolean
    val difficulty: Difficulty?
    // ExerciseSet in newer days, exercise.ExerciseGroup in TrainingDay and SingleWorkoutDetails
    val exerciseGroups: List<Parcelable>?
    val durationText: String
        get() = TrainingDayInfoUtils.formatDuration(this)

    object TrainingDayInfoUtils {
        // The value is ceiled after division by 60, so 61 seconds gives 2, 60 gives 1 and 0 gives
        // 0.
        fun roundUpMinutes(info: TrainingDayInfo): Int {
            return ceil((info.duration.toFloat() / 60).toDouble()).toFloat().toInt()
        }

        // Only one unit is shown: 125 gives "2 min", and 45 gives "45 sec." because the minutes
        // are 0.
        fun formatDuration(info: TrainingDayInfo): String {
            val minutes = info.duration / 60
            val seconds = info.duration - minutes * 60

            return if (minutes != 0) {
                "$minutes min"
            } else {
                "$seconds sec."
            }
        }
    }
}
