/*
 * Keeps a cursor, groupIndex and exerciseIndex, over a workout's exercise groups and answers
 * questions about position, remaining duration and whether the workout is over. Callers move
 * forward by changing the public indices directly, and move back with previous(). stepCount,
 * startTime, completed and completedNames are only stored here for callers. All queries use
 * groups, which is read from details once at construction.
 */
package player

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

data class PlayerWorkout(
    val details: WorkoutDetailsEntity,
    val id: Int,
    val date: String?
) {
    /**
     * A snapshot taken at construction; later changes to details.exerciseGroups are not seen
     * through groups.
     */
    val groups: List<ExerciseGroupEntity> = details.exerciseGroups
    val hasTeaser = details.teaser?.fileEntity != null

    var exerciseIndex = 0
    var groupIndex = 0
    var stepCount = 0
    var startTime: Long = 0
    var completed: Boolean = false
    val completedNames: MutableList<String> = mutableListOf()

    private fun isValidPosition(groupNumber: Int, exerciseNumber: Int): Boolean {
        // The && evaluates groups[groupNumber] only when groupNumber is not past the end.
        return groupNumber <= groups.size - 1 && exerciseNumber <= groups[groupNumber].exercises.size - 1
    }

    private fun isGroupFinished(): Boolean {
        return groups[groupIndex].exercises.size <= exerciseIndex
    }

    private fun isFirstExercise(): Boolean {
        return exerciseIndex == 0
    }

    fun isPastLastGroup(): Boolean {
        return groups.size <= groupIndex
    }

    /**
     * Precondition: isAtStart() is false; otherwise groupIndex becomes -1 and the lookup throws.
     * Example: group 2, exercise 0 moves to the last exercise of group 1.
     */
    fun previous() {
        if (isFirstExercise()) {
            groupIndex--
            exerciseIndex = groups[groupIndex].exercises.size - 1
        } else {
            exerciseIndex--
        }
    }


    fun isLastExercise(): Boolean {
        return groupIndex == groups.size - 1 && exerciseIndex == groups[groupIndex].exercises.size - 1
    }

    fun isAtStart(): Boolean {
        return groupIndex == 0 && exerciseIndex == 0
    }

    fun isLastExerciseInGroup(): Boolean {
        return groups[groupIndex].exercises.size - 1 == exerciseIndex
    }

    fun isLastExerciseOverall(): Boolean {
        return groups.size - 1 == groupIndex && groups[groupIndex].exercises.size - 1 == exerciseIndex
    }


    fun getCurrentTitle(): String {
        return "${groups[groupIndex].exercises[exerciseIndex]?.title}"
    }

    /**
     * One-based position across all groups. Example: group sizes [3, 4] with groupIndex 1 and
     * exerciseIndex 2 give 3 + 2 + 1 = 6.
     */
    fun getOverallIndex(): Int {
        var total = exerciseIndex + 1
        if (groupIndex != 0) {
            for (groupNumber in 0 until groupIndex) {
                total += groups[groupNumber].exercises.size
            }
        }
        return total
    }

    /**
     * Remaining time, counting the current exercise, as the sum of durationWithPreview. Example:
     * sizes [2, 2] at (0, 1) add exercise 1 of group 0 and both exercises of group 1. Past the
     * last group it returns 0.
     */
    fun totalDuration(): Int {
        var currentWorkoutDuration = 0
        for(index in groupIndex  until this.groups.size){
            val startPoint = if (index == groupIndex)exerciseIndex else 0
            this.groups[index].exercises.let { exercises ->
                for (ex in startPoint until exercises.size) {
                    currentWorkoutDuration += exercises[ex]!!.durationWithPreview
                }
            }
        }
        return currentWorkoutDuration
    }

    fun currentExercise(): ExerciseDetailsEntity? {
        return details.exerciseGroups[groupIndex]?.exercises?.get(exerciseIndex)
    }

    fun currentGroup(): ExerciseGroupEntity? {
        return details.exerciseGroups[groupIndex]
    }

    fun isWorkoutOver(): Boolean {
        // Checked first so that isGroupFinished never indexes past the last group.
        if (isPastLastGroup()) return true
        // True as soon as exerciseIndex runs past its group's end, even when later groups remain.
        if (isGroupFinished()) return true
        return false
    }

    fun isFinished(): Boolean {
        return !isValidPosition(groupIndex, exerciseIndex)
    }
}
