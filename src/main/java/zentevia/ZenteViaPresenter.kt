/*
 * Drives the variant picker. init stores the sequence and play state, fills the view and posts a
 * prepare analytics event 250 ms later on the main thread. togglePlaying flips the state and swaps
 * the icon. selectVariant stores the chosen block, logs a start event and picks a navigation path.
 * init must run before selectVariant, since type is read there.
 */
package zentevia

import javax.inject.Inject
import android.os.Handler
import android.os.Looper
import analytics.AnalyticsEvents
import analytics.PlaybackPhase
import app.breathing.BreathingPresenter
import app.mindfulness.MindfulnessPlayerModel
import app.mvp.BasePresenter
import breath2.BreathBlock
import breath2.BreathSequence

class ZenteViaPresenter @Inject constructor() : BasePresenter<ZenteViaView>() {

    /**
     * Replaced by the value passed to init.
     */
    private var isPlaying = true

    private lateinit var type: BreathSequence
    private lateinit var variant: BreathBlock

    private fun sendPrepareAction(){
        trackEventDefault(
            AnalyticsEvents.PhaseEvent(
                MindfulnessPlayerModel.Category.BREATH,
                type.id,
                PlaybackPhase.PREPARE
            )
        )
    }

    /**
     * The last argument is the inverse of isPlaying.
     */
    private fun sendStartAction(){
        trackEventDefault(
            AnalyticsEvents.StartExerciseEvent(
                MindfulnessPlayerModel.Category.BREATH,
                type.id,
                variant.minutes,
                isPlaying.not()
            )
        )
    }

    private fun updatePlayIcon() {
        val icon = if (isPlaying) BreathingPresenter.pauseIcon()
        else BreathingPresenter.playIcon()

        view?.onCountdown(icon)
    }

    fun togglePlaying() {
        isPlaying = isPlaying.not()
        updatePlayIcon()
    }

    fun selectVariant(variant: BreathBlock) {
        this.variant = variant
        sendStartAction()
        // Sequences with auto-start go through the settings path; all others take the plain one.
        if (type.settings.isAutoStart){
            view?.navigateToVariantWithSettings(variant)
        }else {
            view?.navigateToVariant(variant)
        }

    }

    fun init(type: BreathSequence, playing: Boolean){
        this.type = type
        isPlaying = playing
        view?.showTitle(type.settings.titleRes)
        view?.showVariants(type.settings.configuration.variant, type)

        updatePlayIcon()
        Handler(Looper.getMainLooper()).postDelayed({
            sendPrepareAction()
        }, 250)

    }

    fun onStartClicked() {
        view?.onStartRequested()
    }

    fun onStopClicked() {
        view?.onFinish()
    }
}
