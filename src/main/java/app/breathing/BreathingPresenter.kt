/*
 * Drives a breathing screen. bindType stores the sequence, shows it in the view and loads its
 * looping sound; after that, play, variant and sound-toggle actions go to the view, the sound
 * player and analytics. isPlaying records whether a session is running, so onResume restarts audio
 * only mid-session. soundOn decides whether each session start or toggle mutes or unmutes the
 * player.
 */
package app.breathing

import javax.inject.Inject
import analytics.AnalyticsEvents
import app.diet.graphql.DrawableIds
import app.mindfulness.MindfulnessPlayerModel
import app.mvp.BasePresenter
import breath2.BreathBlock
import breath2.BreathSequence

class BreathingPresenter @Inject constructor(private val soundPlayer: BreathingSoundPlayer) :
    BasePresenter<BreathingView>() {

    companion object {
        private val TITLE_RES = DrawableIds.breath_title
        private val SUBTITLE_RES = DrawableIds.breath_subtitle

        fun getSubtitleRes() = SUBTITLE_RES
        fun getTitleRes() = TITLE_RES
        fun pauseIcon() = DrawableIds.iconPause
        fun playIcon() = DrawableIds.iconPlay
        fun soundOnIconRes() = DrawableIds.breath_sound_on
        fun soundOffIconRes() = DrawableIds.breath_sound_off
    }

    /**
     * Set only by bindType, so calling onPlayClicked, the variant handlers or toggleSound before
     * it throws when this lateinit value is read.
     */
    private lateinit var type: BreathSequence

    private var isPlaying = false
    private var soundOn = true

    private fun trackBreathStart() {
        trackEventDefault(
            AnalyticsEvents.BreathingInstructionsEvent(
                MindfulnessPlayerModel.Category.BREATH,
                type.id
            )
        )
    }

    private fun trackSoundToggle() {
        trackEventDefault(
            AnalyticsEvents.MuteEvent(
                MindfulnessPlayerModel.Category.BREATH,
                type.id,
                !soundOn
            )
        )
    }

    fun isSoundOn() = soundOn

    fun onPause() {
        soundPlayer.pause()
    }

    fun onResume() {
        if (isPlaying) {
            soundPlayer.play()
        }
    }

    fun onPlayClicked() {
        trackBreathStart()

        view?.showPlayButton(type)
    }

    fun onVariantChanged(variant: BreathBlock) {
        view?.showVariant(type, variant)
    }

    fun onVariantSelected(variant: BreathBlock) {
        view?.showVariantSelected(type, variant)
    }

    fun toggleSound() {
        soundOn = !soundOn

        updateVolume()

        // The event is sent after the flip, so it reports !soundOn, which is true exactly when
        // sound was just turned off.
        trackSoundToggle()
    }

    fun onVisibilityChanged(visible: Boolean) {
        // Becoming visible clears isPlaying and rebuilds the player from the stored resource, so
        // on the next session the audio starts from the beginning of the loop.
        if (visible) {
            isPlaying = false

            soundPlayer.restart()
        }
    }

    fun onSessionStopped() {
        isPlaying = false
    }

    fun onSessionStarted() {
        isPlaying = true

        updateVolume()

        soundPlayer.play()
    }

    fun bindType(type: BreathSequence) {
        this.type = type

        view?.showDuration(type.settings.colorRes)
        view?.showType(type)

        soundPlayer.prepare(type.settings.soundRes)
    }

    fun releasePlayer() {
        soundPlayer.release()
    }

    private fun updateVolume() {
        if (soundOn) {
            soundPlayer.unmute()
        } else {
            soundPlayer.mute()
        }
    }
}
