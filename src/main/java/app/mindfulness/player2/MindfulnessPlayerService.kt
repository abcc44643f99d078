/*
 * Wraps two ExoPlayer instances: an audio player whose position, duration and play flag make up
 * the saved progress, and a muted, looping video player that runs alongside it. Listeners on both
 * players turn errors and state changes into PlayerEvent values and send them into one buffered
 * channel, exposed as playerState, and each emission of the observe use case adds an Idle event.
 * prepareAudio and prepareVideo record the current item id and category. storePlaybackState later
 * combines these with the audio timing into a PlaybackState for the update use case. closePlayer
 * stops both players and saves one last state that is not local only.
 */
package app.mindfulness.player2

import javax.inject.Inject
import app.mindfulness.MindfulnessPlayerModel
import app.playback.PlaybackState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mindfulness.domain.ObservePlaybackStateUseCase
import mindfulness.domain.UpdatePlaybackStateUseCase
import kotlin.math.max
import kotlin.math.min

class MindfulnessPlayerService @Inject constructor(
    val videoPlayer: ExoPlayer,
    val audioPlayer: ExoPlayer,
    private val mainScope: CoroutineScope,
    private val updatePlaybackStateUseCase: UpdatePlaybackStateUseCase,
    private val stopPlaybackUseCase: ObservePlaybackStateUseCase,
) {

    /**
     * Both prepare methods set this, so the last call wins: preparing video after audio replaces
     * the audio's item id and category.
     */
    private var currentItemId: Int? = null
    private var currentCategory: MindfulnessPlayerModel.Category? = null

    /**
     * Sends suspend only when the buffer is full, so events queue here until a collector reads
     * them.
     */
    private val events = Channel<PlayerEvent>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each event goes to just one collector, even if several collect.
     */
    val playerState = events.receiveAsFlow()

    // Converted to Int before dividing, so an unset duration yields 0
    val currentPositionSeconds: Int
        get() = audioPlayer.currentPosition.toInt() / 1000

    /**
     * Whole seconds from the audio player, truncated: 90500 ms gives 90.
     */
    val durationSeconds: Int
        get() = audioPlayer.duration.toInt() / 1000

    val itemId: Int?
        get() = currentItemId

    /**
     * Listeners are attached at construction, so state changes from the first prepare are already
     * reported. The collection lives as long as mainScope.
     */
    init {
        setPlayerListeners()
        mainScope.launch {
            stopPlaybackUseCase.invoke(Unit).collect {
                events.send(PlayerEvent.Idle)
            }
        }
    }

    /**
     * Reports the intent to play, not actual output, so it is also true while buffering.
     */
    val isPlaying get() = audioPlayer.playWhenReady
    val isIdle get() = audioPlayer.playbackState == Player.STATE_IDLE

    /**
     * Each callback launches a coroutine because send suspends and listener callbacks cannot. The
     * two listeners differ only in the video flag.
     */
    private fun setPlayerListeners() {
        audioPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                mainScope.launch {
                    events.send(PlayerEvent.PlayerError(error))
                }
            }

            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                mainScope.launch {
                    events.send(
                        PlayerEvent.PlayerStateChanged(
                            video = false,
                            playWhenReady = playWhenReady,
                            playbackState = playbackState,
                        )
                    )
                }
            }
        })
        videoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                mainScope.launch {
                    events.send(PlayerEvent.PlayerError(error))
                }
            }

            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                mainScope.launch {
                    events.send(
                        PlayerEvent.PlayerStateChanged(
                            video = true,
                            playWhenReady = playWhenReady,
                            playbackState = playbackState,
                        )
                    )
                }
            }
        })
    }

    /**
     * Defaults come from the current audio state, and an unprepared item is stored as id 0.
     */
    private suspend fun storePlaybackState(
        play: Boolean = isPlaying,
        completed: Boolean = audioPlayer.playbackState == Player.STATE_ENDED,
        storeLocalOnly: Boolean = true,
    ) {
        updatePlaybackStateUseCase.invoke(UpdatePlaybackStateUseCase.UpdateParameters(
            PlaybackState(
                itemId = itemId ?: 0,
                category = currentCategory,
                position = currentPositionSeconds,
                duration = durationSeconds,
                completed = completed,
                play = play,
            ),
            storeLocalOnly
        ))
    }

    fun closePlayer() {
        // Read before stop(), which moves the player to STATE_IDLE and would hide the ended
        // status.
        val completed = audioPlayer.playbackState == Player.STATE_ENDED
        audioPlayer.stop()
        videoPlayer.stop()
        mainScope.launch {
            // This is the only call that passes storeLocalOnly = false.
            storePlaybackState(play = false, completed = completed, storeLocalOnly = false)
        }
    }

    fun prepareAudio(
        itemId: Int,
        category: MindfulnessPlayerModel.Category,
        url: String,
        loop: Boolean,
        playWhenReady: Boolean,
        startPositionSeconds: Int,
    ) {
        currentItemId = itemId
        currentCategory = category
        audioPlayer.setMediaItem(MediaItem.fromUri(url))

        audioPlayer.prepare()
        audioPlayer.playWhenReady = playWhenReady
        // When loop is false, the previous repeat mode is left as it is. Only setAudioRepeatMode
        // switches it off.
        if (loop) audioPlayer.repeatMode = Player.REPEAT_MODE_ONE
        // Zero or negative starts skip the seek. For example, 75 seeks to 75000 ms.
        if (startPositionSeconds > 0) {
            audioPlayer.seekTo(startPositionSeconds * 1000L)
        }
    }

    fun prepareVideo(
        itemId: Int,
        category: MindfulnessPlayerModel.Category,
        url: String,
        playWhenReady: Boolean,
    ) {
        currentItemId = itemId
        currentCategory = category
        videoPlayer.setMediaItem(MediaItem.fromUri(url))
        videoPlayer.prepare()
        videoPlayer.playWhenReady = playWhenReady
        // The video is always muted and looping, and its position never reaches the stored state.
        videoPlayer.volume = 0f
        videoPlayer.repeatMode = Player.REPEAT_MODE_ONE
    }

    fun skipBack(): Int {
        // Goes back 15 seconds, clamped at 0: from 10 s it returns 0.
        val currentPosition = max(currentPositionSeconds - 15, 0)
        audioPlayer.seekTo(currentPosition * 1000L)
        return currentPosition
    }

    fun skipForward(): Int {
        // Goes forward 30 seconds, clamped at the duration: at 100 s of 120 s it returns 120.
        val currentPosition = min(currentPositionSeconds + 30, durationSeconds)
        audioPlayer.seekTo(currentPosition * 1000L)
        return currentPosition
    }

    /**
     * item is in seconds and is not clamped to the duration.
     */
    fun seekTo(item: Int): Int {
        audioPlayer.seekTo(item * 1000L)
        return item
    }

    suspend fun updatePlayWhenReady(newValue: Boolean) {
        audioPlayer.playWhenReady = newValue
        // completed is forced to false, so toggling play after the end stores the item as not
        // completed.
        storePlaybackState(play = newValue, completed = false)
    }

    fun setVideoPlayWhenReady(newValue: Boolean) {
        videoPlayer.playWhenReady = newValue
    }

    fun setAudioRepeatMode(loop: Boolean) {
        audioPlayer.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    suspend fun savePlaybackState() {
        storePlaybackState()
    }

    companion object {
        const val MAX_RETRIES = 8
    }

    /**
     * Events from both players share the PlayerError case. Only PlayerStateChanged tells audio
     * from video, through its video flag.
     */
    sealed interface PlayerEvent {
        object Idle : PlayerEvent
        data class PlayerError(val error: PlaybackException) : PlayerEvent
        data class PlayerStateChanged(
            val video: Boolean,
            val playWhenReady: Boolean,
            val playbackState: Int,
        ) : PlayerEvent
    }
}
