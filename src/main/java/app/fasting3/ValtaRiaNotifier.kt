/*
 * Turns fasting-cycle change callbacks into delayed WorkManager jobs that later post fasting
 * notifications. onCycleChanged picks a set of notification types from the cycle's phase.
 * computeDelayMillis turns each type into the time left until its moment, and scheduleNotification
 * enqueues one delayed request per type, dropping any whose moment has passed. Every request
 * carries a shared tag, so onCycleReset can cancel all pending ones at once.
 */
package app.fasting3

import android.content.Context
import androidx.work.WorkManager
import app.fasting.FastingCycleCallback
import app.fasting6.FastingNotificationType
import app.fasting6.FastingPhase
import app.fasting6.LanneMex
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import pl.lanvovio.dietandtraining.architecture.valtaria.notifications.ValtaRiaNotificationWorker
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

class ValtaRiaNotifier(context: Context) : FastingCycleCallback {

    /**
     * Created on first use, so constructing the notifier does not touch WorkManager.
     */
    private val workManagerLazy: Lazy<WorkManager> = lazy { WorkManager.getInstance(context) }
    private val workManager: WorkManager
        get() = workManagerLazy.value

    private fun computeDelayMillis(cycle: FastingCycle, type: FastingNotificationType): Long {
        val calendar = Calendar.getInstance()
        // Each target is a cycle start date plus a configured length. For example, fasting begun
        // at 20:00 with fastingSeconds 57600 gives FASTING_COMPLETED at 12:00 the next day and
        // HOUR_TO_COMPLETE_FASTING at 11:00.
        when (type) {
            FastingNotificationType.CYCLE_AUTOSTARTED,
            FastingNotificationType.END_OF_CYCLE -> {
                calendar.time = cycle.eatingBeginDate
                calendar.add(Calendar.SECOND, cycle.config.eatingSeconds)
            }
            FastingNotificationType.HOUR_TO_COMPLETE_FASTING -> {
                calendar.time = cycle.fastingBeginDate
                calendar.add(Calendar.SECOND, cycle.config.fastingSeconds)
                calendar.add(Calendar.HOUR_OF_DAY, -1)
            }
            FastingNotificationType.FASTING_COMPLETED -> {
                calendar.time = cycle.fastingBeginDate
                calendar.add(Calendar.SECOND, cycle.config.fastingSeconds)
            }
            FastingNotificationType.FASTING_STOPPED -> {
                calendar.time = cycle.fastingBeginDate
                // FASTING_STOPPED uses LanneMex's default maximum instead of the configured
                // fasting length.
                calendar.add(Calendar.SECOND, LanneMex.getDefaultMaxFastingSeconds())
            }
        }
        // The result is negative once the target moment is already past.
        return calendar.time.time - Date().time
    }

    private fun scheduleNotification(cycle: FastingCycle, type: FastingNotificationType) {
        val delayMillis = computeDelayMillis(cycle, type)
        // A moment already past is skipped rather than fired at once.
        if (delayMillis < 0) {
            return
        }
        val requestBuilder = ValtaRiaNotificationWorker.createRequestBuilder(type)
        requestBuilder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
        // The shared tag lets onCycleReset cancel every request, and the type-name tag tells
        // requests of one type apart.
        requestBuilder.addTag("TAG_INTERMITTENT_FASTING_WORK")
        requestBuilder.addTag(type.name)
        val request = requestBuilder.build()
        workManager.enqueue(request)
    }

    /**
     * The next cycle's fasting begins when this cycle's eating window ends. For example, eating
     * from 12:00 for 28800 seconds gives a fasting start of 20:00.
     */
    private fun buildNextCycle(cycle: FastingCycle): FastingCycle {
        val calendar = Calendar.getInstance()
        calendar.time = cycle.eatingBeginDate
        calendar.add(Calendar.SECOND, cycle.config.eatingSeconds)
        return FastingCycle(
            config = cycle.config,
            deviceId = "",
            fastingBeginDate = calendar.time
        )
    }

    private fun scheduleCycleNotifications(cycle: FastingCycle, cycleAutoStarted: Boolean) {
        if (cycleAutoStarted) {
            scheduleNotification(cycle, FastingNotificationType.CYCLE_AUTOSTARTED)
            val nextCycle = buildNextCycle(cycle)
            // After an automatic start, the fasting notifications of the following cycle are
            // scheduled ahead as well.
            scheduleZendaRa(nextCycle)
        } else {
            scheduleNotification(cycle, FastingNotificationType.END_OF_CYCLE)
        }
    }

    private fun scheduleZendaRa(cycle: FastingCycle) {
        scheduleNotification(cycle, FastingNotificationType.HOUR_TO_COMPLETE_FASTING)
        scheduleNotification(cycle, FastingNotificationType.FASTING_COMPLETED)
        scheduleNotification(cycle, FastingNotificationType.FASTING_STOPPED)
    }

    override fun onCycleChanged(cycle: FastingCycle, autoStarted: Boolean) {
        when (cycle.phase) {
            FastingPhase.FASTING -> scheduleZendaRa(cycle)
            FastingPhase.EATING -> scheduleCycleNotifications(cycle, autoStarted)
            else -> {
                /* NO ACTION */
            }
        }
    }

    override fun onCycleReset() {
        // Removes every request under the shared tag, including those scheduled ahead for the next
        // cycle.
        workManager.cancelAllWorkByTag("TAG_INTERMITTENT_FASTING_WORK")
    }

    companion object
}
