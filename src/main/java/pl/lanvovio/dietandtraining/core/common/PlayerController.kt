package pl.lanvovio.dietandtraining.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PlayerControllerBinding
import app.display.DurationFormatter2
import app.extensions.hide
import app.extensions.makeVisible
import io.reactivex.disposables.Disposable
import logging.DebugLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PlayerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object

    private val binding = PlayerControllerBinding.inflate(LayoutInflater.from(context), this, true)
    private var elapsedMillis = 0
    private var timerDisposable: Disposable? = null
    private var controllerListener: ControllerListener? = null

    var completeDuration = 0
        set(value) {
            field = value
            binding.duration.text = DurationFormatter2.format(value)
        }

    var currentDuration = 0
        set(value) {
            // Stops any running timer before the new duration takes effect, so old ticks don't
            // advance against the new total.
            resetProgress()
            field = value
            elapsedMillis = 0
            // Progress is in milliseconds, e.g. 30 s gives a max of 30000, matching elapsedMillis.
            binding.progress.max = value * 1000
            binding.currentTime.text = DurationFormatter2.format(value)
            binding.progress.setProgress(elapsedMillis, true)
        }

    val duration get() = currentDuration

    val isTimerRunning: Boolean
        get() = timerDisposable?.isDisposed == false

    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.play.setOnClickListener { handlePlayClick(it) }
        binding.pause.setOnClickListener { handlePauseClick(it) }
    }

    private fun handlePlayClick(v: View) {
        controllerListener?.onPlayClicked()
    }

    private fun handlePauseClick(v: View) {
        controllerListener?.onPauseClicked()
    }

    /**
     * Stop the timer, but keep the elapsed progress.
     */
    private fun stopTimer() {
        binding.pause.hide()
        binding.play.makeVisible()
        timerDisposable?.let {
            // onPlaybackStopped fires only when a live timer is disposed, so repeated pause or
            // reset calls notify once.
            if (!it.isDisposed) {
                it.dispose()
                controllerListener?.onPlaybackStopped()
            }
        }
    }

    /**
     * Update the progress bar and time labels, then advance the elapsed time by 100 milliseconds.
     */
    private fun advanceProgress() {
        binding.progress.setProgress(elapsedMillis, true)

        // Time units change every 1,000 milliseconds
        if (elapsedMillis % 1000 == 0) {
            binding.currentTime.text = DurationFormatter2.format(
                (currentDuration * 1000 - elapsedMillis) / 1000
            )
            binding.duration.text = DurationFormatter2.format(
                (completeDuration * 1000 - elapsedMillis) / 1000
            )
            controllerListener?.onProgressChanged(elapsedMillis / 1000)
        }

        // If the countdown has completed, stop the timer and notify the listener
        if (elapsedMillis == currentDuration * 1000) {
            stopTimer()
            controllerListener?.let { listener ->
                DebugLog.log("onComplete()")
                listener.onCompleted()
                elapsedMillis = 0
            }
        } else {
            elapsedMillis += 100
        }
    }

    private fun startTimer() {
        binding.pause.makeVisible()
        binding.play.hide()
        timerDisposable?.let {
            // Disposing the previous timer keeps two timers from advancing the same progress.
            // elapsedMillis is kept, so play after pause resumes where it stopped.
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // Ticks every 100 milliseconds, observed on the main thread
        timerDisposable = Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
            .take((currentDuration + 1).toLong() * 1000)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTimerTick(it) }

        controllerListener?.onPlaybackStarted()
    }

    /**
     * The tick value is ignored; position is tracked by elapsedMillis.
     */
    private fun onTimerTick(t: Long) = advanceProgress()

    private fun resetProgress() {
        stopTimer()
        elapsedMillis = 0
    }

    fun hideDuration() {
        binding.duration.hide()
    }

    fun pause() {
        stopTimer()
    }

    fun play() {
        startTimer()
        binding.play.isEnabled = true
    }

    fun reset() {
        resetProgress()
    }

    fun showDuration() {
        binding.duration.makeVisible()
    }

    fun setControllerListener(listener: ControllerListener?) {
        controllerListener = listener
    }

    fun setPlayButtonEnabledState(isEnabled: Boolean) {
        binding.play.isEnabled = isEnabled
    }

    interface ControllerListener {

        /**
         * Callback for when the timer has started counting down.
         */
        fun onPlaybackStarted()

        /**
         * Callback for when a running timer has been stopped.
         */
        fun onPlaybackStopped()

        /**
         * Callback for when the user has pressed the pause button.
         */
        fun onPauseClicked()

        /**
         * Callback for when the user has pressed the play button.
         */
        fun onPlayClicked()

        /**
         * Callback for when the countdown has completed.
         */
        fun onCompleted()

        /**
         * Callback for every full second of the countdown, with the elapsed seconds.
         */
        fun onProgressChanged(progress: Int)
    }
}
