/*
 * Reschedules reminder and alarm work after the device finishes booting. Each broadcast first
 * passes through initDependencies, which takes collaborators from the receiver component, builds
 * two reschedulers into a TaskList and wraps them in a RescheduleWorkAfterBootUseCase. A volatile
 * flag and a lock mean this wiring completes at most once per receiver instance. Only the
 * boot-completed action then launches rescheduleWork in the use case's scope, so onReceive returns
 * without waiting for it.
 */
package pl.lanvovio.dietandtraining.core.mobile.boot

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import alarm.AlarmScheduler

import component.AppComponentImpl

import injection.ReceiverComponents

import kotlinx.coroutines.launch

import planner.ReminderSchedulePlanner

import receiver.BootReceiverInjector

import reschedule.ReminderAlarms
import reschedule.ReminderRescheduler

import tasks.TaskList

import usecase.RescheduleWorkAfterBootUseCase
import usecase.ScheduleRemindersUseCase

/**
 * Boot Receiver that reschedules work after the device has booted.
 */
class BootReceiver : BroadcastReceiver() {
    /**
     * Assigned only inside initDependencies, and reading it earlier throws
     * UninitializedPropertyAccessException, so onReceive must call initDependencies before
     * touching it.
     */
    lateinit var rescheduleWorkAfterBootUseCase: RescheduleWorkAfterBootUseCase

    /**
     * The volatile write comes after the use case is assigned, so a thread whose unlocked check
     * sees true also sees the assigned use case.
     */
    @JvmField
    @Volatile
    var initialized = false

    @JvmField
    val initLock = Any()

    // Builds the dependencies once, on the first broadcast.
    fun initDependencies(
        context: Context,
        intent: Intent
    ) {
        // Fast path that skips the lock once wiring is done.
        if (initialized) return

        synchronized(initLock) {
            // Checked again under the lock, so a thread that waited while another finished wiring
            // does not build everything a second time.
            if (initialized) return

            // The component must be both a BootReceiverInjector and an AppComponentImpl; otherwise
            // a ClassCastException leaves onReceive with initialized still false, and the next
            // broadcast tries again.
            val entryPoint = ReceiverComponents.get(context) as BootReceiverInjector as AppComponentImpl
            val alarmScheduler = entryPoint.alarmScheduler()
            val logger = entryPoint.logger()
            val userPreferences = entryPoint.userPreferences()
            val alarmRescheduler = ReminderRescheduler(alarmScheduler, logger, userPreferences)
            val reminderSettings = entryPoint.reminderSettings()
            val reminderPreferences = entryPoint.userPreferences()
            val plannerSettings = entryPoint.reminderSettings()
            val contextModule = entryPoint.appContextModule
            val plannerContext = contextModule.context
            // Each AlarmScheduler uses the context held by appContextModule, not the context
            // passed to onReceive.
            val plannerAlarmManager = plannerContext.getSystemService(Context.ALARM_SERVICE) as
                    AlarmManager
            val plannerAlarmScheduler = AlarmScheduler(plannerContext, plannerAlarmManager)
            val reminderSchedulePlanner = ReminderSchedulePlanner(plannerSettings, plannerAlarmScheduler)
            val useCaseSettings = entryPoint.reminderSettings()
            val useCaseContext = contextModule.context
            val useCaseAlarmManager = useCaseContext.getSystemService(Context.ALARM_SERVICE) as
                    AlarmManager
            val useCaseAlarmScheduler = AlarmScheduler(useCaseContext, useCaseAlarmManager)
            val scheduleRemindersUseCase = ScheduleRemindersUseCase(useCaseSettings, useCaseAlarmScheduler)
            val coroutineScope = AppComponentImpl.applicationScope()
            val reminderAlarms = ReminderAlarms(
                reminderSchedulePlanner,
                scheduleRemindersUseCase,
                coroutineScope
            )
            // Holds both reschedulers, with the alarm rescheduler listed first.
            val reschedulers = TaskList.of(
                alarmRescheduler,
                ReminderRescheduler(reminderSettings, reminderPreferences, reminderAlarms)
            )
            // The application scope stored here is read back in onReceive as useCase.scope.
            rescheduleWorkAfterBootUseCase = RescheduleWorkAfterBootUseCase(
                reschedulers,
                AppComponentImpl.applicationScope()
            )

            // Set only after every assignment above, so a failure partway through leaves the
            // receiver uninitialized.
            initialized = true
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        initDependencies(context, intent)

        // Any other action still wires dependencies but schedules nothing.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val useCase = rescheduleWorkAfterBootUseCase
            // launch returns at once, so rescheduling continues in the application scope after
            // onReceive has returned.
            useCase.scope.launch { useCase.rescheduleWork() }
        }
    }
}
