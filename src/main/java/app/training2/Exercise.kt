/*
 * Defines the contract for a single exercise: read-only details plus a list of equipment steps,
 * with setters for audio and completion. The nested helper formats the duration, read as seconds,
 * as an mm:ss string.
 */
package app.training2

import exercise.Equipment
import exercise.ItemPosition

interface Exercise {

    val name: String
    val isCompleted: Boolean
    val duration: Int
    val description: String
    val icon: String
    val type: String
    val tags: List<String>
    val steps: List<Equipment>

    fun setAudio(audio: ItemPosition)

    fun setCompleted(completed: Boolean)

    object ExerciseUtils {
        // Both parts are padded to two digits, so 125 gives minutes 2 as "02" and seconds 5 as
        // ":05", making "02:05". Minutes of 100 or more print all their digits.
        fun getFormattedDuration(exercise: Exercise): String {
            var minutes = ""
            var seconds = 0
            val minutesTemp: Int
            minutesTemp = exercise.duration / 60
            if (minutesTemp < 10) {
                minutes += "0$minutesTemp"
            } else {
                minutes += minutesTemp.toString()
            }
            seconds = exercise.duration - minutesTemp * 60

            if (seconds < 10) {
                minutes += ":0$seconds"
            } else {
                minutes += ":$seconds"
            }

            return minutes
        }
    }
}
