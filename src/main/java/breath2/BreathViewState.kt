/*
 * Holds mutable screen state for a breathing session: whether sound is on, whether the buttons and
 * the cycle label show, and counters for the current cycle, step, frame and repetition. Its
 * methods change these values in place.
 */
package breath2

data class BreathViewState(
    var isSoundEnable: Boolean = true,
    var isButtonsVisible: Boolean = false,
    var currentCycle: Int = 0,
    var currentStep: Int = 0,
    var currentFrame: Int = 0,
    var isCycleLabelVisible: Boolean = false,
    var currentRepetition: Int? = null,
    var repetitions: Int? = null,
    var currentStepNameRes: Int? = null
) {

    fun incrementCycle() {
        currentCycle++
    }

    fun incrementRepetition() {
        // This stays null while currentRepetition is null, and advanceStep is what first sets it
        // to 0.
        currentRepetition = currentRepetition?.inc()
    }

    fun advanceStep(step: BreathFlowStep) {
        currentStep++
        currentStepNameRes = step.nameRes

        currentRepetition = 0
        repetitions = when (val endCondition = step.endCondition) {
            is BreathEndCondition.RepeatEndCondition -> endCondition.times
            else -> 0
        }
    }

    fun toggleSoundEnable() {
        isSoundEnable = !isSoundEnable
    }
}
