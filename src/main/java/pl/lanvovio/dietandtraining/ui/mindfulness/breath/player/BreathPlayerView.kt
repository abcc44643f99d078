/*
 * Plays a breathing session as a Lottie animation. The session is a list of cycles, each a list of
 * steps, and each step has its own composition. The position is kept as a cycle and step index,
 * plus a repeat count and start frame used to resume part-way through a step. setupSession must
 * run before playStep, because it sets the lateinit cycles, listener and timer. A step ends either
 * when Lottie's repeats run out or when the PlaybackTimer fires. Both routes go to onFinished and
 * nextStep, which advance to the next step, then the next cycle, and report each change to the
 * listener.
 */
package pl.lanvovio.dietandtraining.ui.mindfulness.breath.player

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import app.breathing.BreathingAnimationPresenter
import app.breathing.ResourceHolder
import breath2.BreathEndCondition
import breath2.BreathFlowStep
import breath2.BreathFlowStepCycle
import breath2.BreathViewState
import com.airbnb.lottie.LottieAnimationView
import app.extensions.setFontFallback
import app.session.PlaybackTimer
import app.session.PlayerControl

class BreathPlayerView(context: Context, attributeSet: AttributeSet) : LottieAnimationView(context, attributeSet), Animator.AnimatorListener, PlaybackTimer.Companion.TimerListener {
    init {
        setFontFallback(ResourceHolder.resId)
    }

    private var stepIndex: Int = 0
    private var cycleIndex: Int = 0
    /**
     * Frame to start the current step from. Non-zero only for the step restored from a view state.
     */
    private var startFrame: Int = 0
    /**
     * Repetitions already played in the current step, used to resume the timer's progress.
     */
    private var repeatCount: Int = 0
    private lateinit var cycles: List<BreathFlowStepCycle>
    private lateinit var timer: PlayerControl
    private lateinit var listener: Listener

    companion object {
        interface Listener {
            fun onStepChanged(step: BreathFlowStep)
            fun onCycleFinished()
            fun onSessionFinished()
            fun onRepeat()
            fun onTick(tick: Long)
        }
    }

    /**
     * With 3 cycles, finishing cycle index 2 makes cycleIndex 3, which ends the session without
     * playing anything more.
     */
    private fun nextCycle() {
        cycleIndex++
        if (cycles.size <= cycleIndex) {
            listener.onSessionFinished()
        } else {
            listener.onCycleFinished()
            playStep()
        }
    }

    private fun nextStep() {
        stepIndex++
        startFrame = 0
        repeatCount = 0
        // playStep adds this listener again, so removing all listeners first avoids duplicate
        // callbacks.
        removeAllAnimatorListeners()
        val steps: List<BreathFlowStep> = cycles[cycleIndex].steps
        if (steps.size <= stepIndex) {
            stepIndex = 0
            nextCycle()
        } else {
            listener.onStepChanged(steps[stepIndex])
            playStep()
        }
    }

    fun releaseTimer() {
        if (::timer.isInitialized) {
            timer.destroy()
        }
    }


    /**
     * Restores the position from the view state, with a null repetition treated as 0. Each call
     * creates a new PlaybackTimer.
     */
    fun setupSession(cycles: List<BreathFlowStepCycle>, listener: Listener, viewState: BreathViewState) {
        this.cycles = cycles
        this.listener = listener
        stepIndex = viewState.currentStep
        cycleIndex = viewState.currentCycle
        repeatCount = viewState.currentRepetition ?: 0
        startFrame = viewState.currentFrame
        timer = PlaybackTimer(this)
        // Lottie's text delegate supplies the text drawn in the composition's text layers.
        setTextDelegate(BreathingAnimationPresenter(this))
    }

    fun playStep() {
        // Throws if the indices are outside the cycle or step lists. The !! throws if the step has
        // no animation.
        val step: BreathFlowStep = cycles[cycleIndex].steps[stepIndex]
        val composition = step.animation!!
        setComposition(composition)
        addAnimatorListener(this)
        when (val endCondition = step.endCondition) {
            is BreathEndCondition.RepeatEndCondition -> setRepeatCount(endCondition.times)
            is BreathEndCondition.TimedEndCondition -> {
                // Repeats forever, so only the timer ends a timed step.
                setRepeatCount(-1)
                timer.duration = endCondition.duration * 1000L
                // Continue the timer from the part of the step that was already played
                val currentCycleDurationPassed: Float = repeatCount * duration + (duration * startFrame / maxFrame)
                val currentCycleDuration: Float = currentCycleDurationPassed / timer.duration
                timer.setProgress(currentCycleDuration)
            }
        }
        super.playAnimation()
        // Setting the frame after playAnimation makes playback continue from startFrame instead of
        // frame 0.
        setFrame(startFrame)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Reached when a repeat-limited step runs out of repeats. It follows the same path as the
        // timer's finish.
        repeatCount = 0
        onFinished()
    }

    override fun onAnimationRepeat(animation: Animator) {
        repeatCount++
        listener.onRepeat()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onTimeUpdated(elapsed: Long) {
        listener.onTick(elapsed)
    }

    /**
     * Serves both as the timer's finish callback and as the end path of a repeat-limited step.
     */
    override fun onFinished() {
        nextStep()
    }

    override fun pauseAnimation() {
        // The guards let pausing, resuming and releasing work before setupSession has created the
        // timer.
        if (::timer.isInitialized) {
            timer.pause()
        }
        super.pauseAnimation()
    }

    override fun resumeAnimation() {
        if (::timer.isInitialized) {
            timer.start()
        }
        super.resumeAnimation()
    }
}
