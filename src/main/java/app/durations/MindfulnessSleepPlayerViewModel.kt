/*
 * Runs a sleep session as a countdown over looped media, so the session ends when a 10 ms Rx
 * interval reaches the chosen duration, not when the media ends. updateState starts the timer when
 * the player enters Playing and cancels it when the player leaves Playing. The first start of a
 * session also publishes playingState true, saves the chosen duration and logs a start event. Each
 * tick stores the position and fades the volume. On completion, playback pauses, the state goes
 * Idle and playingState returns to false.
 */
package app.durations

import javax.inject.Inject
import analytics.AnalyticsEvents
import analytics.PlaybackPhase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.mindfulness.MindfulnessPlayerModel.Category
import app.mindfulness3.SetPlayerLoopState
import com.google.android.exoplayer2.ExoPlayer
import mindfulness.domain.ResetMindfulnessUseCase
import app.mindfulness.player2.MindfulnessPlayerController
import app.mindfulness.player2.PlayerState2
import player.listener.PlayerEventListener
import sleep.SleepDurationLoader
import sleep.SleepDurationSaver
import base.mvvm.logEvent
import training.duration.TrainingDuration
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class MindfulnessSleepPlayerViewModel @Inject constructor(
    videoPlayer: ExoPlayer,
    audioPlayer: ExoPlayer,
    setMindfulnessPlayerLoopState: SetPlayerLoopState,
    getLastMindfulnessSleepPlayerDurationOption: SleepDurationLoader,
    private val setMindfulnessPlayerDurationOption: SleepDurationSaver,
    audioPlayerListener: PlayerEventListener,
    videoPlayerListener: PlayerEventListener,
    audioCapturedNotify: ResetMindfulnessUseCase,
) : MindfulnessPlayerController(
    videoPlayer,
    audioPlayer,
    setMindfulnessPlayerLoopState,
    audioPlayerListener,
    videoPlayerListener,
    audioCapturedNotify,
) {

    val durationOptions: List<TrainingDuration> = TrainingDuration.values().toList()

    private val _playingState = MutableLiveData(false)
    val playingState: LiveData<Boolean> by lazy {
        _playingState.distinctUntilChanged()
    }

    /**
     * Holds the last saved option; selectDurationOption replaces it, and it is saved again when a
     * session starts.
     */
    private var selectedOption = getLastMindfulnessSleepPlayerDurationOption(Unit)

    /**
     * Falls back to the first option when the saved value is not in the list.
     */
    var selectedIndex = durationOptions.indexOf(selectedOption).takeIf { it != -1 } ?: 0
        private set

    override fun shouldAutoPlay(): Boolean = false

    /**
     * Both values are in seconds: a 10-minute option gives duration2 600.
     */
    override val currentPosition: Int
        get() = (positionMs / 1000).toInt()

    override val duration2: Int
        get() = selectedOption.minutes * 60

    private var positionMs = 0L
    private var timerRunning = false

    /**
     * Looping keeps the media going until the timer, not the media length, ends the session.
     */
    init {
        setLoopEnabled(true)
    }

    override fun onResumeDelayElapsed() {
        // If there is no model, nothing is logged.
        val model = model.value ?: return
        val playbackPhase = when (state.value) {
            is PlayerState2.Idle -> PlaybackPhase.PREPARE
            is PlayerState2.Paused -> PlaybackPhase.PAUSED
            else -> PlaybackPhase.PLAY
        }
        logEvent(
            AnalyticsEvents.PhaseEvent(
                category = Category.SLEEP,
                itemId = model.itemId,
                phase = playbackPhase,
            )
        )
    }

    override fun startPositionTimer() {
        timerDisposable?.dispose()
        // Ticks every 10 ms from the current position up to the end of the selected duration
        timerDisposable = Observable.intervalRange(
            positionMs / 10,
            duration2 * 100L - positionMs / 10,
            0,
            10,
            TimeUnit.MILLISECONDS,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map { it * 10 }
            .subscribeBy(
                onComplete = ::onTimerFinished,
                onNext = ::onTimerNextValue,
            )
        timerRunning = true
    }

    /**
     * Resets the position for the next session; the Idle update also runs cancelTimer, since
     * timerRunning is still true at that point.
     */
    private fun onTimerFinished() {
        positionMs = 0L
        pausePlayback()
        updateState(PlayerState2.Idle)
        _playingState.value = false
    }

    private fun onTimerNextValue(position: Long) {
        positionMs = position
        onTimerTick(position)
        // Volume fades in over the first and out over the last 5 seconds
        val volumeLevel = 5000F
        when {
            // For example, 2500 ms in gives volume 0.5; the second branch gives 0.5 at 2500 ms
            // before the end.
            position <= volumeLevel -> player.volume = position / volumeLevel
            position >= duration2 * 1000 - volumeLevel ->
                player.volume = (duration2 * 1000 - position) / volumeLevel
            else -> { /*no op*/
            }
        }
    }

    override fun updateState(state: PlayerState2) {
        super.updateState(state)
        when {
            // Each start or resume into Playing begins the timer once, and any other state stops
            // it, which keeps timerRunning matched to the subscription.
            !timerRunning && state is PlayerState2.Playing -> onPlayStarted()
            timerRunning && state !is PlayerState2.Playing -> cancelTimer()
        }
    }

    private fun cancelTimer() {
        timerDisposable?.dispose()
        timerRunning = false
    }

    private fun onPlayStarted() {
        // Only the first start of a session publishes, saves and logs; a resume after a pause just
        // restarts the timer from positionMs.
        if (_playingState.value != true) {
            _playingState.value = true
            setMindfulnessPlayerDurationOption(selectedOption)
            model.value?.let {
                logEvent(
                    AnalyticsEvents.StartExerciseEvent(
                        category = Category.SLEEP,
                        itemId = it.itemId,
                        selectedTime = selectedOption.minutes,
                        musicMuted = null,
                    )
                )
            }
        }
        startPositionTimer()
    }

    fun selectDurationOption(index: Int) {
        // The duration is fixed once playing starts; index must be a valid position in
        // durationOptions.
        if (playingState.value == true) return
        selectedOption = durationOptions[index]
        selectedIndex = index
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so no ticks reach the player after the view model is destroyed.
        timerDisposable?.dispose()
    }

    companion object
}
