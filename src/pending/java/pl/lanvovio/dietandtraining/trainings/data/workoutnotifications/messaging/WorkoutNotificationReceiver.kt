/*
 * Handles a workout notification broadcast. It first injects its dependencies through a Hilt entry
 * point, then starts two coroutines: one runs the notification runner, and the other schedules the
 * next notification for today's day of week. Injection must happen before either field is read,
 * because both fields are lateinit.
 */
package pl.lanvovio.dietandtraining.trainings.data.workoutnotifications.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch
import notificationrunner.WorkoutNotificationRunner
import notificationscheduling.ScheduleNextNotificationUseCase

class WorkoutNotificationReceiver : BroadcastReceiver() {
    @Inject
    lateinit var workoutNotificationRunner: WorkoutNotificationRunner

    @Inject
    lateinit var scheduleNextNotificationUseCase: ScheduleNextNotificationUseCase

    /**
     * The flag is volatile so that a thread seeing true also sees the injected fields. The lock
     * guards the single injection.
     */
    @Volatile
    private var injected = false
    private val injectionLock = Any()

    /**
     * The unlocked read skips the lock once injection is done, and the second check inside the
     * lock stops a racing thread from injecting twice.
     */
    fun injectIfNeeded(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(injectionLock) {
                if (!injected) {
                    // Dependencies come from the application-level singleton component, so the
                    // lookup uses the application context.
                    val entryPoint =
                        EntryPointAccessors.fromApplication(
                            context.applicationContext,
                            hiltEntryPoint::class.java,
                        )
                    entryPoint.inject(this)
                    injected = true
                }
            }
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        injectIfNeeded(context, intent)
        val runner = workoutNotificationRunner
        // Both launches return immediately, so onReceive ends before either piece of work
        // finishes. Each coroutine runs in the scope that its own object supplies.
        runner.scope.launch { runner.run() }
        val useCase = scheduleNextNotificationUseCase
        // LocalDate.now() reads the clock in the device's default time zone.
        val dayOfWeek = LocalDate.now().dayOfWeek
        useCase.scope.launch { useCase.schedule(dayOfWeek) }
    }

    /**
     * An entry point to inject dependencies into the receiver.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface hiltEntryPoint {
        /**
         * Injects dependencies into the given receiver.
         */
        fun inject(receiver: WorkoutNotificationReceiver)
    }
}
