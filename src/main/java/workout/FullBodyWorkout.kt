/*
 * Defines a full-body breath session of three exercise pairs that starts automatically and
 * repeats. When the object is first initialized, each round count in variants becomes one
 * BreathBlock. That block's cycles list holds that many copies of the same six-step sequence. The
 * resulting BreathVariant is stored in configuration.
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

object FullBodyWorkout : SessionSettings {
    override val subtitleRes = StringIds.fullBodySubtitle
    override val iconRes = StringIds.fullBodyIcon
    override val descriptionRes = StringIds.fullBodyDescription
    override val secondaryIconRes = StringIds.fullBodySecondaryIcon
    override val labelRes = StringIds.fullBodyLabel
    override val tertiaryIconRes = StringIds.fullBodyTertiaryIcon
    override val imageRes = WorkoutIds.fullBodyImage
    override val colorRes = DrawableIds.fullBodyColor
    /**
     * These three flags replace the interface defaults of false, false and 0.
     */
    override val isAutoStart = true
    override val isRepeating = true
    override val repeatCount = 10

    override lateinit var configuration: BreathVariant

    /**
     * This is declared before the init block because Kotlin runs property initializers and init
     * blocks in source order. If it were moved below, variants would still be null when init maps
     * it.
     */
    private val variants = listOf(
        1, 2, 3
    )

    init {
        // The seconds field receives the round count itself, so the three blocks carry 1, 2 and 3.
        configuration = BreathVariant(
            variant = variants.map { roundCount ->
                BreathBlock(
                    seconds = roundCount,
                    cycles = buildSteps(roundCount)
                )
            }
        )
    }

    /**
     * Returns roundCount cycles. For 3 that is three cycles sharing one six-step list, 18 step
     * entries in all. For zero or a negative count the range is empty and so is the result.
     */
    private fun buildSteps(roundCount: Int): List<BreathFlowStepCycle> {
        // Each exercise step ends after 32 repeats and names its own cue text.
        val timeBased = StepType.EXERCISE
        val steps = listOf(
            BreathFlowStep(animRes = WorkoutIds.fullBodyFirstStepTitle),
            BreathFlowStep(
                animRes = WorkoutIds.fullBodyFirstExerciseStepTitle,
                type = timeBased,
                endCondition = BreathEndCondition.RepeatEndCondition(32),
                nameRes = StringIds.fullBodyFirstCue
            ),
            BreathFlowStep(animRes = WorkoutIds.fullBodySecondStepTitle),
            BreathFlowStep(
                animRes = WorkoutIds.fullBodySecondExerciseStepTitle,
                type = timeBased,
                endCondition = BreathEndCondition.RepeatEndCondition(32),
                nameRes = StringIds.fullBodySecondCue
            ),
            BreathFlowStep(animRes = WorkoutIds.fullBodyThirdStepTitle),
            BreathFlowStep(
                animRes = WorkoutIds.fullBodyThirdExerciseStepTitle,
                type = timeBased,
                endCondition = BreathEndCondition.RepeatEndCondition(32),
                nameRes = StringIds.fullBodyThirdCue
            )
        )
        // Every round reuses the same step sequence
        val cycles = mutableListOf<BreathFlowStepCycle>()
        (1..roundCount).map {
            cycles.add(BreathFlowStepCycle(steps = steps))
        }
        return cycles
    }
}
