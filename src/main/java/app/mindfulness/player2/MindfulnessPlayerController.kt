/*
 * Drives a paired audio and video ExoPlayer for one mindfulness item, with the audio player acting
 * as the base class's `player`. loadModel publishes a config, binds the audio listener and
 * prepares the audio. Only when the model has a video does it also bind a muted, repeating video
 * player. Play/pause, loop and lifecycle calls are mirrored onto both players, and the video
 * follows the audio only while the screen is resumed. Both players are stopped and released when
 * the view model is cleared.
 */
package app.mindfulness.player2

import app.mindfulness.MindfulnessPlayerConfig
import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness3.SetPlayerLoopState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import mindfulness.domain.ResetMindfulnessUseCase
import player.listener.PlayerEventListener

abstract class MindfulnessPlayerController(
    private val videoPlayer: ExoPlayer,
    private val audioPlayer: ExoPlayer,
    private val setMindfulnessPlayerLoopState: SetPlayerLoopState,
    private val audioPlayerListener: PlayerEventListener,
    private val videoPlayerListener: PlayerEventListener,
    private val audioCapturedNotify: ResetMindfulnessUseCase
) : BasePlayerViewModel() {

    private fun onAudioPlayerError() {
        updateState(PlayerState2.Stopped)
    }

    private fun prepareMedia(player: ExoPlayer, path: String) {
        player.setMediaItem(MediaItem.fromUri(path))
        player.prepare()
        player.setPlayWhenReady(shouldAutoPlay())
    }

    protected abstract fun shouldAutoPlay(): Boolean

    private fun bindAudioPlayer() {
        // Audio play-when-ready changes feed the shared playback state, and audio errors move that
        // state to Stopped.
        audioPlayerListener.setPlayWhenReadyCallback(::onPlaybackStateChanged)
        audioPlayerListener.setErrorCallback(::onAudioPlayerError)
        player.addListener(audioPlayerListener)
    }

    private fun bindVideoPlayer() {
        // Only readiness is wired for the video player; its errors get no callback here.
        videoPlayerListener.setPlayWhenReadyCallback(::onVideoReady)
        videoPlayer.addListener(videoPlayerListener)
    }

    private fun stopAndReleasePlayers() {
        player.stop()
        videoPlayer.stop()
        player.release()
        videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.setPlayWhenReady(false)
    }

    /**
     * While the screen is not resumed, the video's play-when-ready is left as it is, so audio can
     * play without the video restarting.
     */
    override fun setPlaying(playing: Boolean) {
        player.setPlayWhenReady(playing)
        if (isResumed) {
            videoPlayer.setPlayWhenReady(playing)
        }
    }

    override fun startPlayback() {
        audioCapturedNotify(Unit)
        super.startPlayback()
    }

    override val player: ExoPlayer
        get() = audioPlayer

    /**
     * Flips and persists the flag, then sets ExoPlayer repeat mode 1 (repeat one) or 0 (off) on
     * the audio only. The state is republished only when it is Playing or Paused; any other state
     * returns from toggleLoop without an update.
     */
    override fun toggleLoop() {
        setLoopEnabled(!isLoopEnabled)
        setMindfulnessPlayerLoopState(isLoopEnabled)
        player.setRepeatMode(
            if (isLoopEnabled) 1 else 0
        )
        sendLoopChange(isLoopEnabled)
        stateData.value?.let {
            updateState(
                when (it) {
                    is PlayerState2.Playing -> it.copy(loopEnabled = isLoopEnabled)
                    is PlayerState2.Paused -> it.copy(loopEnabled = isLoopEnabled)
                    else -> return
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopAndReleasePlayers()
        timerDisposable?.dispose()
    }

    // The position is narrowed to Int before being converted to seconds.
    override val currentPosition: Int
        get() = player.currentPosition.toInt() / 1000

    /**
     * Milliseconds are cut to whole seconds by integer division, so 90500 ms becomes 90.
     */
    override val duration2: Int
        get() = player.duration.toInt() / 1000

    override fun loadModel(model: MindfulnessPlayerModel) {
        modelData.setValue(
            MindfulnessPlayerConfig(
                title = model.title,
                image = model.image,
                duration = model.duration,
                loopEnabled = if (model.isAmbient) isLoopEnabled else null,
                videoPlayer = if (model.video != null) videoPlayer else null,
                itemId = model.id,
                category = model.category,
                model = model,
                seekingEnabled = model.isEpisodic,
            )
        )

        // The listener is attached before prepare so it receives the state changes that
        // preparation triggers.
        bindAudioPlayer()
        prepareMedia(player, model.audio)

        // A loop flag that is already on is applied to the new audio, but only for ambient items.
        if (model.isAmbient && isLoopEnabled) {
            player.setRepeatMode(1)
        }

        model.video?.let {
            bindVideoPlayer()
            // Muted because the sound comes from the audio player.
            videoPlayer.volume = 0f
            videoPlayer.setRepeatMode(1)
            prepareMedia(videoPlayer, it)
        }
    }
}
