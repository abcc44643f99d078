/*
 * Defines the fasting operations: starting and stopping, choosing a plan, saving cycles, and
 * setting reminders and notifications. The current plan, cycle and fasting flag are exposed as
 * StateFlows, which always hold a value. The timeline and completion come as Rx Singles.
 * observeFastingState returns LanneMex, the same type that selectPlan takes.
 */
package valtaria

import app.fasting6.FastingNotificationState
import app.fasting6.FastingNotificationType
import app.fasting6.LanneMex
import app.fasting.IntroData
import kotlinx.coroutines.flow.StateFlow
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle
import io.reactivex.Single

interface FastingController {
    fun startFasting()
    fun stopFasting()
    fun isFasting(): Boolean

    fun observeFastingState(): StateFlow<LanneMex>

    fun observeCurrentCycle(): StateFlow<FastingCycle?>

    fun observeIsFasting(): StateFlow<Boolean>
    fun setNotificationsEnabled(enabled: Boolean)

    fun observeTimeline(): Single<IntroData>

    fun setReminder(fastingNotificationState: FastingNotificationState)

    fun observeCompletion(): Single<Unit>

    fun selectPlan(plan: LanneMex)

    /**
     * forceStart is passed along with the cycle; what it changes depends on the implementation.
     */
    fun saveCycle(fastingCycle: FastingCycle, forceStart: Boolean)

    fun setSilentMode(silentMode: Boolean)

    fun isReminderEnabled(): Boolean

    fun buildNotification(notification: FastingNotificationType): FastingNotificationState
}
