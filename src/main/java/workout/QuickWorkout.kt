/*
 * Defines the quick breath session offering 60 and 120 second variants. Its configuration is
 * filled in by the init block when the object is first initialized. Each duration is mapped to one
 * BreathBlock with matching seconds and a single two-step cycle whose timed step lasts that long.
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
 * Quick breath workout configuration with two variants.
 */
object QuickWorkout: SessionSettings {
    override val subtitleRes = StringIds.quickSubtitle
    override val descriptionRes = StringIds.quickDescription
    override val labelRes = StringIds.quickLabel
    override val imageRes = WorkoutIds.quickImage
    override val colorRes = DrawableIds.quickColor

    override lateinit var configuration: BreathVariant

    /**
     * Kept above init because Kotlin evaluates initializers in source order, and init maps this
     * list.
     */
    private val variants = listOf(60, 120)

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
     * For 60 the result is one cycle: an animation-only intro step, then an EXERCISE step ending
     * on TimedEndCondition(60).
     */
    private fun buildSteps(durationInSeconds: Int): List<BreathFlowStepCycle> {
        val timeBased = StepType.EXERCISE
        return listOf(
            BreathFlowStepCycle(
                steps = listOf(
                    BreathFlowStep(animRes = WorkoutIds.quickFirstStepTitle),
                    BreathFlowStep(
                        animRes = WorkoutIds.quickExerciseStepTitle,
                        type = timeBased,
                        endCondition = BreathEndCondition.TimedEndCondition(durationInSeconds)
                    )
                )
            )
        )
    }
}
