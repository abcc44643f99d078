/*
 * Runs a breathing session screen, and bindSession must be called first because it sets the
 * lateinit sequence, block and current step that most other methods read. Counters live in one
 * BreathViewState, which is also handed to the view by showCycles. Step callbacks update those
 * counters, and they push cycle, repetition and step labels to the view only when the sequence
 * settings say it repeats. A main-looper handler posts showControlsRunnable three seconds after it
 * is scheduled. awaitingSettings is set by setControlsEnabled and cleared only by dismissWaiting.
 */
package app.session

import javax.inject.Inject
import analytics.AnalyticsEvents
import analytics.PlaybackPhase
import android.os.Handler
import android.os.Looper
import app.breathing.BreathingPresenter
import app.mindfulness.MindfulnessPlayerModel
import app.mvp.BasePresenter
import breath2.BreathBlock
import breath2.BreathEndCondition
import breath2.BreathFlowStep
import breath2.BreathSequence
import breath2.BreathViewState
import com.airbnb.lottie.LottieComposition

class SessionPresenter @Inject constructor() : BasePresenter<BreathPlayerMvp>() {

    companion object

    private val handler = Handler(Looper.getMainLooper())

    // Shows the controls again, or remembers to do so once a view is attached.
    private val showControlsRunnable = Runnable {
        view?.let {
            view?.showControls()
        } ?: kotlin.run {
            // onResume reads this flag, clears it and then shows the controls.
            pendingResume = true
        }
    }
    private lateinit var sessionType: BreathSequence
    private lateinit var variant: BreathBlock
    private lateinit var currentStep: BreathFlowStep
    private val playbackState = BreathViewState()
    private var pendingResume = false
    private var awaitingSettings = false

    fun bindSession(type: BreathSequence, variant: BreathBlock) {
        sessionType = type
        this.variant = variant
        // first() throws if the block has no cycles or the first cycle has no steps.
        currentStep = variant.cycles.first().steps.first()

        // This uses a fresh Handler rather than the field, so stopTimer and onPause do not cancel
        // the delayed play event.
        Handler(Looper.getMainLooper()).postDelayed({
            sendPlayEvent()
        }, 250)
    }

    fun onPause() {
        stopTimer()
    }

    /**
     * Only the frame is stored here; the view is not updated.
     */
    fun setProgress(progress: Int) {
        playbackState.currentFrame = progress
    }

    fun restoreSession() {
        view?.resetAnimation()
        dismissWaiting()
        view?.showInfo(sessionType, variant)
    }

    fun showControls() {
        view?.onStartRequested()
    }

    fun hideControls() {
        view?.onFinish()
    }

    fun showSummary() {
        view?.stopAnimation()
    }

    fun onResume() {
        view?.startAnimation()
        if (pendingResume) {
            pendingResume = false
            view?.showControls()
        }
    }

    fun onPlayPause() {
        // When the buttons are not visible, the controls are hidden and a reshow is scheduled.
        // Otherwise any pending reshow is pushed back a full three seconds.
        if (playbackState.isButtonsVisible.not()) {
            view?.hideControls()
            startTimer()
        } else {
            restartTimer()
        }
    }

    fun onReset() {
        playbackState.toggleSoundEnable()
        view?.onCountdown(iconRes)
        restartTimer()
    }

    fun onSoundToggled(enabled: Boolean) {
        playbackState.isSoundEnable = enabled
        // setControlsEnabled sets awaitingSettings again, so every toggle re-shows the step name
        // until restoreSession calls dismissWaiting.
        if (awaitingSettings) {
            showInterval()
            setControlsEnabled(false)
        }
        view?.onCountdown(iconRes)
        publishStepIds()
    }

    fun onStepAdvanced() {
        if (sessionType.settings.isRepeating.not()) return
        playbackState.incrementCycle()
        showStepIndex()
        // currentCycle is read after the increment, so it must still index an existing cycle.
        val step = variant.cycles[playbackState.currentCycle].steps.first()
        // The label is refreshed unless the first step repeats more than once. For example, times
        // 3 skips the refresh, while times 1 refreshes it.
        when (val end = step.endCondition) {
            is BreathEndCondition.RepeatEndCondition -> if (end.times <= 1) refreshView()
            else -> refreshView()
        }
    }

    fun onStepFinished() {
        // The repetition is counted even for non-repeating sequences; only the range display is
        // skipped.
        playbackState.incrementRepetition()
        if (sessionType.settings.isRepeating.not()) return
        showRange()
    }

    fun onStepChanged(step: BreathFlowStep) {
        currentStep = step
        playbackState.advanceStep(step)
        if (sessionType.settings.isRepeating.not()) return

        when (val end = step.endCondition) {
            is BreathEndCondition.RepeatEndCondition -> {
                // On the first repeating step the cycle view is enabled and the label flag is set.
                // Each later repeating step shows the stats instead.
                if (end.times >= 1) {
                    showInterval()
                    showRange()
                    if (!playbackState.isCycleLabelVisible) {
                        setControlsEnabled(true)
                        playbackState.isCycleLabelVisible = true
                    } else {
                        showPausedState()
                    }
                } else {
                    refreshView()
                }
            }
            else -> refreshView()
        }
    }

    fun onCompositionsLoaded(compositions: List<LottieComposition>) {
        applyCompositions(compositions)
        restoreAutoPlayState()
        pushVariantState()
    }

    /**
     * Compositions are assigned cycle by cycle and step by step, in the same order publishStepIds
     * collects animRes. Two cycles of three steps need at least six entries, and any extra entries
     * are ignored.
     */
    private fun applyCompositions(compositions: List<LottieComposition>) {
        var index = 0
        variant.cycles.forEach { cycle ->
            cycle.steps.forEach { step ->
                step.animation = compositions[index]
                index += 1
            }
        }
    }

    private fun restoreAutoPlayState() {
        if (sessionType.settings.isRepeating.not()) return
        showStepIndex()
        // A range is shown only for a repeat condition with times of at least 1.
        when (val end = currentStep.endCondition) {
            is BreathEndCondition.RepeatEndCondition -> if (end.times >= 1) showRange()
            else -> {}
        }
    }

    private fun pushVariantState() {
        view?.showCycles(variant.cycles, playbackState)
    }

    /**
     * The icon is recomputed from the sound flag on every read.
     */
    private val iconRes: Int
        get() = if (playbackState.isSoundEnable) BreathingPresenter.soundOnIconRes() else BreathingPresenter.soundOffIconRes()

    private fun startTimer() {
        handler.postDelayed(showControlsRunnable, 3000)
    }

    private fun stopTimer() {
        handler.removeCallbacks(showControlsRunnable)
    }

    /**
     * Removing first leaves at most one reshow pending.
     */
    private fun restartTimer() {
        stopTimer()
        startTimer()
    }

    private fun sendPlayEvent() {
        trackEvent(AnalyticsEvents.PhaseEvent(MindfulnessPlayerModel.Category.BREATH, sessionType.id, PlaybackPhase.PLAY))
    }

    private fun refreshView() {
        view?.showCycleLabel()
    }

    private fun showRange() {
        // Both values are shown one higher than stored. For example, currentRepetition 0 and
        // repetitions 4 display as 1 and 5. The !! throws if either value is null.
        view?.showProgress(
            playbackState.currentRepetition!!.increment(),
            playbackState.repetitions!!.increment())
    }

    private fun showStepIndex() {
        // The zero-based cycle is shown one-based, so cycle 0 displays as 1.
        view?.showCycle(playbackState.currentCycle.increment())
    }

    private fun showPausedState() {
        view?.setStatsVisible(true)
    }

    private fun setControlsEnabled(enabled: Boolean) {
        view?.setCycleVisible(enabled)
        awaitingSettings = true
    }

    private fun showInterval() {
        // Nothing is shown when no step name resource is set.
        playbackState.currentStepNameRes?.let { stepName ->
            view?.showStep(stepName)
        }
    }

    private fun dismissWaiting() {
        view?.fadeInStats()
        awaitingSettings = false
    }

    private fun publishStepIds() {
        val resp = mutableListOf<Int>()
        variant.cycles.forEach {
            it.steps.forEach {
                resp.add(it.animRes)
            }
        }
        view?.loadResources(resp)
    }
}
