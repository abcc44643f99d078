/*
 * Defines the long breath session with two variants of 300 and 420 seconds. They are built into
 * configuration when the object is first initialized. Each duration becomes one BreathBlock
 * holding a single cycle whose EXERCISE step ends on a timer of that duration.
 */
package workout

import breath2.BreathBlock
import breath2.BreathEndCondition
import breath2.BreathFlowStep
import breath2.BreathFlowStepCycle
import breath2.BreathVariant
import breath2.StepType
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import res.WorkoutIds

object LongWorkout : SessionSettings {
    override val subtitleRes = StringIds.longSubtitle
    override val descriptionRes = StringIds.longDescription
    override val labelRes = StringIds.longLabel
    override val imageRes = WorkoutIds.longImage
    override val colorRes = DrawableIds.longColor

    override lateinit var configuration: BreathVariant

    /**
     * This must stay above init, since initializers run in source order and init reads this list.
     */
    private val variants = listOf(300, 420)

    init {
        configuration = BreathVariant(
            variant = variants.map { durationInSeconds ->
                BreathBlock(
                    seconds = durationInSeconds,
                    cycles = buildSteps(durationInSeconds)
                )
            }
        )
    }

    /**
     * For 420 this yields an intro step followed by an EXERCISE step with TimedEndCondition(420).
     */
    private fun buildSteps(durationInSeconds: Int): List<BreathFlowStepCycle> {
        val timeBased = StepType.EXERCISE
        return listOf(
            BreathFlowStepCycle(
                steps = listOf(
                    BreathFlowStep(animRes = WorkoutIds.longFirstStepTitle),
                    BreathFlowStep(
                        animRes = WorkoutIds.longExerciseStepTitle,
                        type = timeBased,
                        endCondition = BreathEndCondition.TimedEndCondition(durationInSeconds)
                    )
                )
            )
        )
    }
}
