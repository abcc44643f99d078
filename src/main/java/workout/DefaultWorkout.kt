/*
 * Builds the default breath session from a list of durations given to the constructor. During
 * construction, each duration becomes one BreathBlock whose seconds equal that duration and whose
 * single cycle ends on a timer of the same length. The blocks are wrapped in a BreathVariant and
 * stored in configuration, so it is set before any caller can read it. An empty list gives a
 * BreathVariant with no blocks.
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

/**
 * Default breath workout configuration with two variants
 */
class DefaultWorkout(
    variants: List<Int> = listOf(304, 432)
) : SessionSettings {
    override val subtitleRes = StringIds.defaultSubtitle
    override val descriptionRes = StringIds.defaultDescription
    override val labelRes = StringIds.defaultLabel
    override val imageRes = WorkoutIds.defaultImage
    override val colorRes = DrawableIds.defaultColor

    override lateinit var configuration: BreathVariant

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

    companion object {
        /**
         * For a duration of 304 this returns one cycle: an intro step with only an animation, then
         * an EXERCISE step that ends with TimedEndCondition(304).
         */
        private fun buildSteps(durationInSeconds: Int): List<BreathFlowStepCycle> {
            val timeBased = StepType.EXERCISE
            return listOf(
                BreathFlowStepCycle(
                    steps = listOf(
                        BreathFlowStep(animRes = WorkoutIds.defaultFirstStepTitle),
                        BreathFlowStep(
                            animRes = WorkoutIds.defaultExerciseStepTitle,
                            type = timeBased,
                            endCondition = BreathEndCondition.TimedEndCondition(durationInSeconds)
                        )
                    )
                )
            )
        }
    }
}
