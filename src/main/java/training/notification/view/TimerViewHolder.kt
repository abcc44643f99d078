/*
 * Shows a timer notification as HTML text plus a countdown in days, hours and minutes. Each bind
 * cancels any running timer, takes the time left until the deadline from the current clock, draws
 * it at once and starts a new CountDownTimer that redraws every ten seconds. The adapter calls
 * cancelTimer when the holder is recycled or detached, so no ticks keep running.
 */
package training.notification.view

import android.os.CountDownTimer
import androidx.core.text.HtmlCompat
import app.databinding.TimerItemBinding
import pl.lanvovio.dietandtraining.domain.notification.model.training.TimerTrainingNotification
import java.util.Date
import java.util.concurrent.TimeUnit

class TimerViewHolder(
    private val binding: TimerItemBinding
) :
    TrainingNotificationViewHolder<TimerTrainingNotification>(binding.root) {

    private var countDownTimer: CountDownTimer? = null

    private fun createTimer(deadline: Long): CountDownTimer {
        displayTime(deadline)
        return CountdownTimer(deadline)
    }

    override fun bind(item: TimerTrainingNotification) {
        with(binding) {
            tvText.text = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        cancelTimer()
        val deadline = item.deadline.time - Date().time
        countDownTimer = createTimer(deadline).start()
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun displayTime(deadline: Long) {
        val timeUnit = TimeUnit.MILLISECONDS
        // Round up to the next full minute
        val millis = deadline + TimeUnit.SECONDS.toMillis(59L)
        // For example, 90,000 ms plus 59,000 ms is 149,000 ms, which gives 0 days, 0 hours and 2
        // minutes, so a partial minute shows as a full one.
        val days = timeUnit.toDays(millis)
        val hours = timeUnit.toHours(millis) % 24
        val minutes = timeUnit.toMinutes(millis) % 60

        with(binding) {
            tvDays.text = String.format("%02d", days)
            tvHours.text = String.format("%02d", hours)
            tvMinutes.text = String.format("%02d", minutes)
        }
    }

    /**
     * Ticks every 10,000 ms. onFinish draws 0 ms, which rounds to 00 days, 00 hours and 00
     * minutes.
     */
    inner class CountdownTimer(deadline: Long) : CountDownTimer(deadline, 10000L) {

        override fun onTick(millisUntilFinished: Long) {
            displayTime(millisUntilFinished)
        }

        override fun onFinish() {
            displayTime(0L)
        }
    }
}
