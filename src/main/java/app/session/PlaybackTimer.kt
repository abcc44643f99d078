package app.session

import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.round
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlaybackTimer(private val listener: Companion.TimerListener) : PlayerControl {

    companion object {
        interface TimerListener {
            fun onTimeUpdated(remainingMs: Long)
            fun onFinished()
        }
    }

    override var duration: Long = 0L
    private val currentTime = AtomicLong()
    private val isPlaying = AtomicBoolean()
    private val isDestroyed = AtomicBoolean()
    private var disposable: Disposable? = null

    override fun setProgress(progress: Float) {
        // Once a subscription exists this returns early. destroy never clears it; only a run that
        // reached the end does, so the next timed step starts a new run.
        disposable?.run {
            return
        }
        setProgressInternal(progress)
    }

    private fun setProgressInternal(progress: Float) {
        // Start position in ms: 0.5 × 60000 gives 30000.
        val remaining = (progress * duration).toLong()
        start(remaining)
        // Ticks every millisecond and reports once per full elapsed second while playing.
        val timerDisposable = Flowable.interval(1, TimeUnit.MILLISECONDS, Schedulers.io())
                .takeWhile { isDestroyed.get().not() }
                .filter { isPlaying.get() }
                .doOnNext {
                    currentTime.addAndGet(1L)
                }
                .filter {
                    // Reports only on whole-thousand positions, so a start at 30500 first reports
                    // at 31000.
                    currentTime.toInt() % 1000 == 0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    notifyProgressUpdate()
                }
        disposable = timerDisposable
    }

    private fun notifyProgressUpdate() {
        // Rounded half-to-even to whole seconds: duration 60000 at 31000 reports 29000.
        val remaining = (duration - currentTime.get()) / 1000f
        val remainingRounded = round(remaining.toDouble()).toFloat()
        val remainingMs = remainingRounded * 1000
        listener.onTimeUpdated(remainingMs.toLong())
        // Ends this run once a report reaches the end; a later setProgress starts a new one.
        if (remainingMs <= 0) {
            disposable?.dispose()
            disposable = null
            listener.onFinished()
        }
    }

    override fun start() {
        isPlaying.set(true)
    }

    override fun pause() {
        isPlaying.set(false)
    }

    private fun start(remaining: Long) {
        currentTime.set(remaining)
        isPlaying.set(true)
        isDestroyed.set(false)
        // The first report is unrounded milliseconds.
        listener.onTimeUpdated(duration - currentTime.get())
    }

    override fun destroy() {
        isDestroyed.set(true)
        disposable?.dispose()
    }

}
