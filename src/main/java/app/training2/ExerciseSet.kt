/*
 * Describes a named group of exercises played over one or more rounds. allExercises holds the full
 * list, while exercises and isCircuit are recomputed on every read by the nested helpers from
 * rounds and that list.
 */
package app.training2

import android.os.Parcelable
import kotlin.math.ceil

interface ExerciseSet : Parcelable {

    val name: String
    val isCircuit: Boolean
        get() = ExerciseSetUtils.isMultiRound(this)
    val rounds: Int
    val exercises: List<Exercise>
        get() = ExerciseSetUtils.splitExercises(this)
    val allExercises: List<Exercise>

    object ExerciseSetUtils {
        // With two or more rounds, keeps only the first ceil(size / rounds) exercises
        fun splitExercises(set: ExerciseSet): List<Exercise> {
            // With 7 exercises and 3 rounds, ceil(7 / 3) = 3 keeps the first three. A set with
            // fewer exercises than rounds, or with fewer than two rounds, returns everything.
            return if (set.rounds < 2 || set.allExercises.size < set.rounds) {
                set.allExercises
            } else {
                val numberExercises =
                    ceil((set.allExercises.size.toFloat() / set.rounds).toDouble()).toFloat().toInt()
                set.allExercises.take(numberExercises)
            }
        }

        fun isMultiRound(set: ExerciseSet): Boolean {
            return set.rounds > 1
        }
    }
}
