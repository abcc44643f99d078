/*
 * Abstract view model that turns screen events and player callbacks into a LiveData stream of
 * PlayerState2 values. Subclasses supply the player, position, duration, and the real play, load
 * and loop handling. This class keeps the playback flags and runs a one-second ticker that
 * republishes Playing snapshots while playing. It also logs pause and loop analytics from the
 * loaded config.
 */
package app.mindfulness.player2

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.mvvm.BaseViewModel
import io.reactivex.disposables.Disposable
import com.google.android.exoplayer2.Player
import app.mindfulness.MindfulnessPlayerConfig
import app.mindfulness.MindfulnessPlayerModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.AnalyticsEvents
import io.reactivex.Observable

abstract class BasePlayerViewModel : BaseViewModel() {

    abstract val player: Player

    /**
     * Analytics methods return without logging while this is still null.
     */
    protected val modelData = MutableLiveData<MindfulnessPlayerConfig>()
    val model: LiveData<MindfulnessPlayerConfig> = modelData

    protected val stateData = MutableLiveData<PlayerState2>(PlayerState2.Idle)
    val state: LiveData<PlayerState2> = stateData

    protected var timerDisposable: Disposable? = null
    private var loopEnabled = false
    /**
     * Set by the first toggle, so the very first start logs no un-pause event.
     */
    private var started = false
    private var resumed = false
    private var videoReady = false

    val isResumed: Boolean get() = resumed
    val isVideoReady: Boolean get() = videoReady
    val isLoopEnabled: Boolean get() = loopEnabled

    protected abstract val currentPosition: Int
    protected abstract val duration2: Int

    abstract fun setPlaying(playing: Boolean)

    abstract fun onResumeDelayElapsed()

    abstract fun loadModel(model: MindfulnessPlayerModel)

    abstract fun toggleLoop()

    open fun onEvent(event: PlayerEvent) {
        // Rewind, Exit, Reset, OnClickSwitchScreen and OnPositionChange fall to the empty branch
        // unless a subclass overrides this.
        when (event) {
            is PlayerEvent.Init -> loadModel(event.model)
            is PlayerEvent.Play -> togglePlayback()
            is PlayerEvent.Pause -> toggleLoop()
            is PlayerEvent.Stop -> onPause()
            is PlayerEvent.Start -> onResume()
            else -> {}
        }
    }

    protected open fun startPlayback() {
        setPlaying(true)
        updateState(
            PlayerState2.Playing(
                currentPosition = currentPosition,
                duration = duration2,
                loopEnabled = loopEnabled,
                isVideoReady = videoReady,
            ),
        )
        startPositionTimer()
    }

    protected open fun togglePlayback() {
        // Buffering, Ended, Stopped, Released and a null value reach the empty branch, so toggling
        // does nothing in those states.
        when (stateData.value) {
            is PlayerState2.Idle, is PlayerState2.Paused -> {
                if (started) sendPlaybackAction(false)
                started = true
                startPlayback()
            }

            is PlayerState2.Playing -> {
                sendPlaybackAction(true)
                started = true
                pausePlayback()
            }

            else -> {}
        }
    }

    fun pausePlayback() {
        // Stopping the ticker first keeps a pending tick from overwriting the Paused state with a
        // Playing one.
        timerDisposable?.dispose()
        setPlaying(false)
        updateState(
            PlayerState2.Paused(
                currentPosition = currentPosition,
                duration = duration2,
                loopEnabled = loopEnabled,
            ),
        )
    }

    protected open fun onPause() {
        resumed = false
    }

    protected open fun onResume() {
        // The subclass hook runs after 250 ms on the IO dispatcher, while the flag and play call
        // below happen at once, before that hook.
        viewModelScope.launch(Dispatchers.IO) {
            delay(250)
            onResumeDelayElapsed()
        }

        resumed = true
        val currentState = stateData.value
        if (currentState is PlayerState2.Playing) {
            setPlaying(true)
        }
    }

    fun onVideoReady(playWhenReady: Boolean, playbackState: Int) {
        // Only state 3 marks the video ready, and a current Playing state is republished so
        // observers see the flag.
        if (playbackState == 3) {
            videoReady = true
            val currentState = stateData.value
            if (currentState is PlayerState2.Playing) {
                updateState(currentState.copy(isVideoReady = isVideoReady))
            }
        }
    }

    fun setLoopEnabled(enabled: Boolean) {
        loopEnabled = enabled
    }

    open fun updateState(state: PlayerState2) {
        stateData.value = state
    }

    open fun startPositionTimer() {
        // Disposing the old subscription keeps at most one ticker alive, even if startPlayback
        // runs again while already playing.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTimerTick(it) }
    }

    /**
     * The tick count is ignored, and each tick rebuilds Playing from the subclass's current
     * position and duration.
     */
    protected open fun onTimerTick(tick: Long) {
        updateState(
            PlayerState2.Playing(
                currentPosition = currentPosition,
                duration = duration2,
                loopEnabled = loopEnabled,
                isVideoReady = videoReady,
            ),
        )
    }

    fun sendLoopChange(enabled: Boolean) {
        val config = modelData.value ?: return
        logEvent(
            AnalyticsEvents.LoopEvent(
                category = config.category,
                itemId = config.itemId,
                loopEnabled = enabled,
            ),
        )
    }

    /**
     * paused is true when pausing from Playing, and false when resuming from Idle or Paused after
     * the first start.
     */
    private fun sendPlaybackAction(paused: Boolean) {
        val config = modelData.value ?: return
        logEvent(
            AnalyticsEvents.PauseEvent(
                category = config.category,
                itemId = config.itemId,
                paused = paused,
            ),
        )
    }

    protected open fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when {
            playbackState == 4 -> {
                // pausePlayback stops the ticker and emits Paused, then Ended replaces it, so
                // observers can see both in that order.
                pausePlayback()
                updateState(PlayerState2.Ended(duration = duration2))
            }

            // Under state 3, playWhenReady decides between starting playback with the ticker and
            // pausing.
            playbackState == 3 && playWhenReady -> startPlayback()
            playbackState == 3 && !playWhenReady -> pausePlayback()
            playbackState == 2 -> updateState(PlayerState2.Buffering)
        }
    }
}
