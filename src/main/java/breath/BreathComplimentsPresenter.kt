/*
 * Drives the closing breathing screen. start stores the sequence and block, tells the view what to
 * show, and records the session length either to the fitness source or to preferences. A
 * main-thread Handler posts a one-shot runnable 3.5 seconds after each resume, and pause removes
 * it. Either that runnable or a skip calls onTimerFinished, which cancels the runnable and tells
 * the view to finish. start must run before computeDuration, because type and variant are
 * lateinit.
 */
package breath

import javax.inject.Inject
import android.os.Handler
import android.os.Looper
import app.mvp.BasePresenter
import app.belritra.PreferencesStore
import breath2.BreathBlock
import breath2.BreathSequence
import fitness.ActivityConnector
import fitness.FitnessDataSource

class BreathComplimentsPresenter @Inject constructor(
    private val fitRepository: FitnessDataSource,
    private val fitSynchronizer: ActivityConnector,
    private val preferences: PreferencesStore
) : BasePresenter<BreathComplimentsView>() {

    private lateinit var type: BreathSequence

    private lateinit var variant: BreathBlock

    private val handler = Handler(Looper.getMainLooper())

    private val tickRunnable = Runnable {
        onTimerFinished()
    }

    private fun saveFitDuration() {
        val duration = computeDuration()
        fitRepository.setSyncIntervalMinutes(duration)
    }

    private fun savePreferenceDuration() {
        val duration = computeDuration()
        preferences.putInt("pref_meditation_last_duration", duration)
    }

    /**
     * Each resume posts a fresh 3500 ms delay, so a pause followed by a resume restarts the full
     * wait instead of continuing it.
     */
    private fun scheduleTick() =
        handler.postDelayed(tickRunnable, 3500)

    private fun cancelTick() =
        handler.removeCallbacks(tickRunnable)

    fun onTimerFinished() {
        // Removing the pending runnable stops a skip from being followed by a second finish when
        // the timer fires later.
        cancelTick()
        view?.onFinished()
    }

    private fun syncDuration() {
        // Nothing is saved when the view or its parent view is absent.
        view?.parentView?.let { activity ->
            if (fitSynchronizer.isConnected(activity)) {
                saveFitDuration()
            } else {
                savePreferenceDuration()
            }
        }
    }

    private fun computeDuration() =
        if (type.settings.isRepeating) variant.cycles.size * type.settings.repeatCount else variant.minutes

    fun onPause() {
        cancelTick()
    }

    fun onResume() {
        scheduleTick()
    }

    fun start(type: BreathSequence, variant: BreathBlock) {
        this.type = type
        this.variant = variant
        view?.apply {
            showText(type.settings.descriptionRes)
            showAnimation(type.settings.animationRes)
        }
        syncDuration()
    }

    companion object
}
