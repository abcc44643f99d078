/*
 * Defines the short breath session offering 180 and 300 second variants. When the object is first
 * initialized, the init block maps each duration to one BreathBlock with matching seconds and
 * stores the resulting BreathVariant in configuration. Every block has one cycle whose timed
 * exercise step runs for that duration.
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
 * Short breath workout configuration with two variants.
 */
object ShortWorkout : SessionSettings {
    override val subtitleRes = StringIds.shortSubtitle
    override val descriptionRes = StringIds.shortDescription
    override val labelRes = StringIds.shortLabel
    override val imageRes = WorkoutIds.shortImage
    override val colorRes = DrawableIds.shortColor

    override lateinit var configuration: BreathVariant

    /**
     * Declared above init, because initializers run in source order and init reads this list.
     */
    private val variants = listOf(180, 300)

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
     * For 180 the result is one cycle: an animation-only intro step, then an EXERCISE step ending
     * on TimedEndCondition(180).
     */
    private fun buildSteps(durationInSeconds: Int): List<BreathFlowStepCycle> {
        val timeBased = StepType.EXERCISE
        return listOf(
            BreathFlowStepCycle(
                steps = listOf(
                    BreathFlowStep(animRes = WorkoutIds.shortFirstStepTitle),
                    BreathFlowStep(
                        animRes = WorkoutIds.shortExerciseStepTitle,
                        type = timeBased,
                        endCondition = BreathEndCondition.TimedEndCondition(durationInSeconds)
                    )
                )
            )
        )
    }
}
