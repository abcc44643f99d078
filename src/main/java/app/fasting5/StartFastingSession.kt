/*
 * Starts a new fasting cycle. It builds a FastingCycle from the chosen config, the device id and
 * an eating end time taken from the previous cycle, if one is given. It saves the cycle through
 * the controller with flag false, then tells the notification callback. Saving comes before the
 * callback, and the callback receives the newly built cycle.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import app.fasting.FastingCycleCallback
import app.fasting6.LanneMex
import device.DeviceIdProvider
import valtaria.FastingController
import java.util.Calendar
import java.util.Date
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

class StartFastingSession @Inject constructor(
    deviceIdProvider: DeviceIdProvider,
    private val repository: FastingController,
    private val notificationScheduler: FastingCycleCallback
) : UseCase<Unit, StartFastingSession.StartParams>() {

    /**
     * The device id is read once, on first use, and then reused; it may be null.
     */
    private val deviceId: String? by lazy {
        deviceIdProvider.androidId()
    }

    class StartParams(
        val config: LanneMex,
        val cycle: FastingCycle?,
        val cancelNotifications: Boolean
    )

    /**
     * The eating end is the previous cycle's eatingBeginDate plus config.eatingSeconds. For
     * example, a 12:00 begin with 28800 seconds gives 20:00. Calendar rolls over into the next day
     * when needed. Without a previous cycle, the current time is used.
     */
    private fun computeEatingEnd(cycle: FastingCycle?) = cycle?.let {
        val calendar = Calendar.getInstance()
        calendar.time = it.eatingBeginDate
        calendar.add(Calendar.SECOND, it.config.eatingSeconds)
        calendar.time
    } ?: Date()

    private fun scheduleNotifications(cycle: FastingCycle, cancelNotifications: Boolean) {
        // The reset runs before onCycleChanged, so old notifications are cleared before the new
        // cycle's notifications are set up.
        if (cancelNotifications) {
            notificationScheduler.onCycleReset()
        }
        notificationScheduler.onCycleChanged(cycle, repository.observeIsFasting().value)
    }

    fun startFasting(params: StartParams) {
        val config = params.config
        // incomplete is true whenever a previous cycle was passed in.
        val incomplete = params.cycle != null
        val eatingEnd = computeEatingEnd(params.cycle)
        val cycle = FastingCycle(config, deviceId, incomplete, eatingEnd)
        repository.saveCycle(cycle, false)
        scheduleNotifications(cycle, params.cancelNotifications)
    }

    override fun run(params: StartParams) {
        startFasting(params)
    }
}
