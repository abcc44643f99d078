package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import exercise.ExerciseGroup
import exercise.ExerciseGroupType
import kotlin.math.ceil

open class ExerciseGroupEntity : RealmObject() {

    var uniqueId: String? = null

    var id: Int = 0
    var title: String? = null

    // Stored as the enum's name
    private var type: String? = null

    /**
     * Requires setType to have been called first; a null stored name throws here.
     */
    fun getType(): ExerciseGroupType = ExerciseGroupType.valueOf(type!!)

    fun setType(type: ExerciseGroupType) {
        this.type = type.name
    }

    var exercises: RealmList<ExerciseDetailsEntity>
    var repeatCounter: Int

    /**
     * A new group starts with no exercises and a repeat count of 1, which means a single round.
     */
    init {
        exercises = RealmList()
        repeatCounter = 1
    }

    fun isStretching() = type == ExerciseGroupType.STRETCHING.name

    fun isWarmUp() = type == ExerciseGroupType.WARMUP.name

    fun isBreak() = type == ExerciseGroupType.BREAK.name

    fun isMainTraining() = type == ExerciseGroupType.MAINTRAINING.name

    fun isMultipleSeries() = repeatCounter > 1

    // 1-based round in which the given exercise falls
    fun getExerciseRound(exercise: ExerciseDetailsEntity): Int {
        // Example: 6 exercises with repeatCounter 2 gives 3 per round. The 4th exercise gives
        // ceil(4 / 3) = round 2.
        val exercisesPerOneRound = exercises.size / repeatCounter
        // The +1 makes the position 1-based. An exercise not in the list gives 0, so its round is
        // 0.
        val exerciseIndex = exercises.indexOfFirst { it.id == exercise.id } + 1
        return ceil(exerciseIndex / exercisesPerOneRound.toFloat()).toInt()
    }

    object Mapper {

        @JvmStatic
        fun from(workoutId: Int, exerciseGroups: List<ExerciseGroup>?): RealmList<ExerciseGroupEntity> {
            val groups = RealmList<ExerciseGroupEntity>()
            // A null list gives an empty RealmList. The index becomes each group's position.
            exerciseGroups?.forEachIndexed { index, exerciseGroup ->
                groups.add(from(workoutId, exerciseGroup, index))
            }
            return groups
        }

        fun from(workoutId: Int, exerciseGroup: ExerciseGroup, position: Int): ExerciseGroupEntity {
            return ExerciseGroupEntity().apply {
                // The position keeps keys distinct when the same group id occurs twice in one
                // workout.
                uniqueId = "$workoutId-${exerciseGroup.id}-$position"
                id = exerciseGroup.id
                title = exerciseGroup.name
                setType(exerciseGroup.type)
                repeatCounter = exerciseGroup.rounds
                exercises = ExerciseDetailsEntity.Mapper.from(exerciseGroup.exercises)
            }
        }
    }
}
