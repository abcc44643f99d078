/*
 * Extends the shared player controller for the classic screen, passing the video and audio
 * players, their listeners, the loop-state setter and the reset use case to the superclass. The
 * loop-state getter is used once, at construction, to restore the saved loop setting. Playback
 * always starts automatically. When the resume delay elapses, a phase event is logged for the
 * current model.
 */
package app.mindfulness.player

import javax.inject.Inject
import analytics.AnalyticsEvents
import analytics.PlaybackPhase
import app.mindfulness.MindfulnessPlayerConfig
import app.mindfulness.player2.MindfulnessPlayerController
import app.mindfulness.player2.PlayerState2
import app.mindfulness3.GetPlayerLoopState
import app.mindfulness3.SetPlayerLoopState
import com.google.android.exoplayer2.ExoPlayer
import mindfulness.domain.ResetMindfulnessUseCase
import player.listener.PlayerEventListener
import base.mvvm.logWithDefaults

/**
 * View model of the classic mindfulness player; restores the saved loop state and tracks playback phase events.
 */
class MindfulnessPlayerViewModel @Inject constructor(
    videoPlayer: ExoPlayer,
    audioPlayer: ExoPlayer,
    getMindfulnessPlayerLoopState: GetPlayerLoopState,
    setMindfulnessPlayerLoopState: SetPlayerLoopState,
    audioPlayerListener: PlayerEventListener,
    videoPlayerListener: PlayerEventListener,
    audioCapturedNotify: ResetMindfulnessUseCase,
) : MindfulnessPlayerController(
    videoPlayer = videoPlayer,
    audioPlayer = audioPlayer,
    setMindfulnessPlayerLoopState = setMindfulnessPlayerLoopState,
    audioPlayerListener = audioPlayerListener,
    videoPlayerListener = videoPlayerListener,
    audioCapturedNotify = audioCapturedNotify,
) {

    /**
     * Runs after the superclass constructor, so the saved loop state is applied to a fully built
     * controller once for each view model.
     */
    init {
        setLoopEnabled(getMindfulnessPlayerLoopState(Unit))
    }

    /**
     * Returns true in every case, so this screen never waits for a user tap to start.
     */
    override fun shouldAutoPlay(): Boolean = true

    /**
     * Logs a phase event for the current model: PAUSED while the player is paused, PLAY otherwise.
     */
    override fun onResumeDelayElapsed() {
        (model.value as MindfulnessPlayerConfig?)?.also { model ->
            val phase =
                if (state.value is PlayerState2.Paused) {
                    // A paused state gives PAUSED; every other state, including loading or ended,
                    // counts as PLAY.
                    PlaybackPhase.PAUSED
                } else {
                    PlaybackPhase.PLAY
                }
            // Reached only when the model value is non-null; the event carries the model's
            // category and item id together with the chosen phase.
            logWithDefaults(AnalyticsEvents.PhaseEvent(model.category, model.itemId, phase))
        }
    }
}
