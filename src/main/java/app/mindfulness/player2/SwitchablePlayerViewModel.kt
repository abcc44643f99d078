/*
 * Drives a shared audio and video player service for mindfulness content and turns both service
 * events and UI events into PlayerState2 updates. At construction it subscribes to the service's
 * playerState flow and routes video state changes, audio state changes, errors and idle events.
 * loadModel must run first: it publishes the config and either prepares new media or mirrors the
 * already loaded item's playing or paused state. Each timer tick feeds the progress analytics and
 * a periodic save of playback state. Switching between the full and mini player screens clears
 * ownsPlayer, so onCleared then leaves the service open.
 */
package app.mindfulness.player2

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvents
import analytics.PlaybackPhase
import app.mindfulness.MindfulnessPlayerConfig
import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness.item.ContentItem
import app.mindfulness3.GetPlayerLoopState
import app.mindfulness3.SetPlayerLoopState
import app.navigation2.ScreenChangeUseCase
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.ui.navigation.MindfulnessScreen

class SwitchablePlayerViewModel @Inject constructor(
    private val playerService: MindfulnessPlayerService,
    private val loopStateGetter: GetPlayerLoopState,
    private val loopStateSetter: SetPlayerLoopState,
    private val screenChangeUseCase: ScreenChangeUseCase,
) : BasePlayerViewModel() {

    companion object {
        /**
         * Fractions of the duration at which a ListenedRatioEvent is logged.
         */
        private val PROGRESS_FRACTIONS = listOf(0.20f, 0.40f, 0.60f, 0.80f, 0.95f)
        /**
         * Positions in seconds at which a ListenedTimeEvent is logged, regardless of duration.
         */
        private val SKIP_STEPS = listOf(15)
    }

    /**
     * The keys are truncated seconds: a duration of 50 gives keys 10, 20, 30, 40 and 47 (47.5
     * truncated). With a very short duration, several fractions collapse onto the same key, and
     * the later fraction in the list overwrites the earlier one.
     */
    private class PlayerProgressMarkers(private val duration: Int) {
        // Maps the playback second at which each progress fraction is reached to that fraction.
        private val markers = mutableMapOf<Int, Float>().apply {
            PROGRESS_FRACTIONS.forEach { fraction ->
                put((duration * fraction).toInt(), fraction)
            }
        }
        /**
         * Matches only an exact second, so a tick that jumps past a key never logs that fraction.
         */
        fun getMarkerValue(position: Int): Float? = markers[position]
        fun isMarkerPosition(position: Int): Boolean = position in SKIP_STEPS
    }

    /**
     * Cleared once the player is handed to another screen, which stops onCleared from closing the
     * service.
     */
    private var ownsPlayer = true

    /**
     * The duration is read only once, on first access (normally the first timer tick), so a
     * duration that changes later is not reflected in the keys.
     */
    private val markers by lazy { PlayerProgressMarkers(duration2) }

    val currentItemId: Int? get() = model.value?.itemId

    fun releasePlayer() {
        playerService.closePlayer()
    }

    override val player
        get() = playerService.audioPlayer

    override val currentPosition: Int
        get() = playerService.currentPositionSeconds

    override val duration2: Int
        get() = playerService.durationSeconds

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            playerService.playerState.collect { event ->
                handlePlayerStateEvent(event)
            }
        }
    }

    private fun handlePlayerStateEvent(event: MindfulnessPlayerService.PlayerEvent) {
        when (event) {
            is MindfulnessPlayerService.PlayerEvent.PlayerStateChanged -> {
                // Video and audio state changes arrive on the same flow, and the video flag
                // chooses the handler.
                if (event.video) {
                    onVideoReady(event.playWhenReady, event.playbackState)
                } else {
                    onPlaybackStateChanged(event.playWhenReady, event.playbackState)
                }
            }

            is MindfulnessPlayerService.PlayerEvent.PlayerError -> {
                updateState(PlayerState2.Stopped)
            }

            is MindfulnessPlayerService.PlayerEvent.Idle -> {
                pausePlayback()
            }
        }
    }

    override fun onEvent(event: PlayerEvent) {
        when (event) {
            // Rewind maps to skipForward and Exit to skipBack; both publish the position the
            // service returns.
            PlayerEvent.Rewind -> seekNext()
            PlayerEvent.Exit -> seekPrevious()
            is PlayerEvent.OnPositionChange -> seekTo(event.position)
            is PlayerEvent.OnClickSwitchScreen -> switchPlayer(event.fullScreen)
            PlayerEvent.Reset -> onClickClose()
            else -> super.onEvent(event)
        }
    }

    override fun loadModel(model: MindfulnessPlayerModel) {
        // Runs before the config is built, because the config reads isLoopEnabled.
        setLoopEnabled(supportsLoop(model))
        modelData.value = MindfulnessPlayerConfig(
            title = model.title,
            image = model.image,
            duration = model.duration,
            loopEnabled = if (model.isAmbient) isLoopEnabled else null,
            videoPlayer = if (model.video != null) playerService.videoPlayer else null,
            itemId = model.id,
            category = model.category,
            model = model,
            seekingEnabled = model.isEpisodic,
        )
        val currentItemId = playerService.itemId
        // New media is prepared when nothing is loaded, when a different item is loaded, or when
        // the service is idle; otherwise the current playback is reused as is.
        if (currentItemId == null || currentItemId != model.id || playerService.isIdle) {
            // Auto-start needs both an idle service and the item asking for it, so replacing an
            // item on a busy service prepares it without starting.
            val autoPlay = playerService.isIdle && model.isAutoPlay
            playerService.prepareAudio(
                model.id,
                model.category,
                model.audio,
                model.isAmbient && isLoopEnabled,
                autoPlay,
                model.currentPosition,
            )
            model.video?.let { video ->
                playerService.prepareVideo(model.id, model.category, video, autoPlay)
            }
        } else {
            // The reused playback is shown at the model's stored position, and the position timer
            // starts only if audio is already playing.
            if (playerService.isPlaying) {
                updateState(
                    PlayerState2.Playing(
                        currentPosition = model.currentPosition,
                        duration = model.duration,
                        loopEnabled = isLoopEnabled,
                        isVideoReady = isVideoReady,
                    )
                )
                startPositionTimer()
            } else {
                updateState(
                    PlayerState2.Paused(
                        currentPosition = model.currentPosition,
                        duration = model.duration,
                        loopEnabled = isLoopEnabled,
                    )
                )
            }
        }
        // Applied on both paths, so the repeat mode matches the loop flag even when playback is
        // reused.
        playerService.setAudioRepeatMode(isLoopEnabled)
    }

    /**
     * Builds the model handed to the next screen, carrying the live position and with autoPlay
     * off. The casts assume config.model matches its category; a mismatch throws
     * ClassCastException.
     */
    private fun buildPlaybackModel(): MindfulnessPlayerModel? {
        val config = model.value ?: return null
        return when (config.category) {
            MindfulnessPlayerModel.Category.PODCAST -> (config.model as ContentItem.Podcast).copy(
                autoPlay = false,
                currentPosition = currentPosition
            )

            MindfulnessPlayerModel.Category.REEL -> (config.model as ContentItem.Reel).copy(
                autoPlay = false,
                currentPosition = currentPosition
            )

            MindfulnessPlayerModel.Category.NATURE -> (config.model as ContentItem.Nature).copy(
                currentPosition = currentPosition,
                autoPlay = false,
            )

            MindfulnessPlayerModel.Category.MUSIC -> (config.model as ContentItem.Music).copy(
                currentPosition = currentPosition,
                autoPlay = false,
            )

            else -> config.model
        }
    }

    /**
     * Only Music and Nature read the stored loop preference; every other item starts without
     * looping.
     */
    private fun supportsLoop(model: MindfulnessPlayerModel): Boolean {
        return when (model) {
            is ContentItem.Music -> loopStateGetter(Unit)
            is ContentItem.Nature -> loopStateGetter(Unit)
            else -> false
        }
    }

    private fun switchPlayer(fullScreen: Boolean) {
        // Set before the null check, so even when no model can be built, the service is no longer
        // closed on clear.
        ownsPlayer = false
        val model = buildPlaybackModel()
        model ?: return
        viewModelScope.launch {
            val screen = if (fullScreen) {
                MindfulnessScreen.FullPlayer(model = model)
            } else {
                MindfulnessScreen.MiniPlayer(model = model, toggleScreen = true)
            }
            screenChangeUseCase(screen)
        }
    }

    override fun onResumeDelayElapsed() {
        val itemId = model.value?.itemId ?: return
        // Idle maps to PREPARE, Paused to PAUSED, and every other state to PLAY.
        val phase = when (state.value) {
            is PlayerState2.Idle -> PlaybackPhase.PREPARE
            is PlayerState2.Paused -> PlaybackPhase.PAUSED
            else -> PlaybackPhase.PLAY
        }
        logWithDefaults(AnalyticsEvents.PhaseEvent(model.value!!.category, itemId, phase))
    }

    override fun onPlaybackStateChanged(
        isPlayWhenReady: Boolean,
        playbackState: Int
    ) {
        // A natural end while play-when-ready is set pauses playback and publishes Ended with the
        // full duration, unless the state is already Released.
        if (playbackState == Player.STATE_ENDED && isPlayWhenReady) {
            if (stateData.value == PlayerState2.Released) return
            pausePlayback()
            updateState(PlayerState2.Ended(duration2))
        } else {
            super.onPlaybackStateChanged(isPlayWhenReady, playbackState)
        }
    }

    override fun onResume() {
        // Publishes the service's current position before the base resume logic runs.
        emitCurrentPosition()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops video playback when the screen pauses; audio is left to the base class.
        playerService.setVideoPlayWhenReady(false)
    }

    private fun emitCurrentPosition() {
        // Reads the position from the service, unlike emitPlayerEvent, which takes the position
        // returned by a seek.
        if (playerService.isPlaying) {
            updateState(
                PlayerState2.Playing(
                    currentPosition = currentPosition,
                    duration = duration2,
                    loopEnabled = isLoopEnabled,
                    isVideoReady = isVideoReady,
                )
            )
        }
        else {
            updateState(
                PlayerState2.Paused(
                    currentPosition = currentPosition,
                    duration = duration2,
                    loopEnabled = isLoopEnabled,
                )
            )
        }
    }

    private fun emitPlayerEvent(position: Int) {
        if (playerService.isPlaying) {
            updateState(
                PlayerState2.Playing(
                    currentPosition = position,
                    duration = duration2,
                    loopEnabled = isLoopEnabled,
                    isVideoReady = isVideoReady,
                )
            )
        }
        else {
            updateState(
                PlayerState2.Paused(
                    currentPosition = position,
                    duration = duration2,
                    loopEnabled = isLoopEnabled,
                )
            )
        }
    }

    private fun seekPrevious() {
        emitPlayerEvent(playerService.skipBack())
    }

    private fun seekNext() {
        emitPlayerEvent(playerService.skipForward())
    }

    private fun seekTo(position: Int) {
        emitPlayerEvent(playerService.seekTo(position))
    }

    override fun setPlaying(isPlaying: Boolean) {
        // Audio play-when-ready always follows the request, while video follows it only while the
        // screen is resumed.
        viewModelScope.launch {
            playerService.updatePlayWhenReady(isPlaying)
            if (isResumed) {
                playerService.setVideoPlayWhenReady(isPlaying)
            }
        }

    }

    /**
     * Restarts after Ended. The Released state makes onPlaybackStateChanged ignore STATE_ENDED
     * until the state changes again.
     */
    private fun startPlayback2() {
        setPlaying(true)
        updateState(PlayerState2.Released)
        startPositionTimer()
    }

    private fun onClickClose() {
        // Closing goes through navigation only; the player itself is released later, in onCleared,
        // if this instance still owns it.
        viewModelScope.launch { screenChangeUseCase(MindfulnessScreen.MiniPlayerClose) }
    }

    override fun onTimerTick(position: Long) {
        super.onTimerTick(position)
        // Markers use the service's position in seconds, while the save check uses the tick count
        // passed in.
        dispatchMarkerEvents(currentPosition)
        storePlaybackProgressIfNeeded(position)
    }

    override fun toggleLoop() {
        setLoopEnabled(!isLoopEnabled)
        // The new value is saved as the preference, applied to the service, and reported before
        // the UI state is updated.
        loopStateSetter(isLoopEnabled)
        playerService.setAudioRepeatMode(isLoopEnabled)
        sendLoopChange(isLoopEnabled)
        // Only Playing and Paused carry a loop flag; any other state leaves the UI state
        // unchanged.
        val newState = when (val currentState = stateData.value) {
            is PlayerState2.Playing -> currentState.copy(loopEnabled = isLoopEnabled)
            is PlayerState2.Paused -> currentState.copy(loopEnabled = isLoopEnabled)
            else -> return
        }
        updateState(newState)
    }

    override fun onCleared() {
        super.onCleared()
        // Skipped after switchPlayer, because the next screen keeps using the same service.
        if (ownsPlayer) releasePlayer()
        timerDisposable?.dispose()
    }

    override fun togglePlayback() {
        // From Ended, playback is moved back to 0 and restarted instead of being toggled by the
        // base class.
        if (stateData.value is PlayerState2.Ended) {
            playerService.seekTo(0)
            startPlayback2()
        } else {
            super.togglePlayback()
        }
    }

    private fun dispatchMarkerEvents(position: Int) {
        val config = model.value ?: return
        // With a SKIP_STEPS entry of 15, a ListenedTimeEvent is logged only when the position is
        // exactly 15.
        if (markers.isMarkerPosition(position)) {
            logWithDefaults(AnalyticsEvents.ListenedTimeEvent(config.category, config.itemId, position))
        }
        markers.getMarkerValue(position)?.let { progressValue ->
            logWithDefaults(AnalyticsEvents.ListenedRatioEvent(config.category, config.itemId, progressValue))
        }
    }

    // Saves the playback state every 10 timer ticks.
    private fun storePlaybackProgressIfNeeded(position: Long) {
        // A tick count of 0 is excluded, so saves happen at ticks 10, 20, 30, and so on.
        if (position > 0 && position % 10 == 0L) viewModelScope.launch {
            playerService.savePlaybackState()
        }
    }
}
