/*
 * Groups the fasting screen's use cases into one injectable holder: cycle and config observation,
 * starting and stopping, notification and autostart-redirect checks, and user access.
 */
package app.fasting.screens

import javax.inject.Inject
import app.access2.GetUserAccessUseCase
import app.fasting5.IsFastingStopped
import app.fasting5.ObserveFastingConfig
import app.fasting5.ObserveFastingCycle
import app.fasting5.StartFastingCounter
import app.fasting5.StartFastingSession
import app.fasting5.StopFastingCounter
import app.notifications2.NotificationsEnabledUseCase
import app.reminders.AutostartRedirectRequired
import app.reminders.RemindersAutostartRedirectSaver

class FastingUseCases @Inject constructor(
    val getCurrentFastingCycle: ObserveFastingCycle,
    val getCurrentFastingConfig: ObserveFastingConfig,
    val startFastingCycle: StartFastingSession,
    val startFastingCounter: StartFastingCounter,
    val stopCurrentFastingCycle: StopFastingCounter,
    val checkNotificationsEnabled: NotificationsEnabledUseCase,
    val remindersAutostartRedirectVerifier: AutostartRedirectRequired,
    val remindersAutostartRedirectSaver: RemindersAutostartRedirectSaver,
    val checkIfFirstFasting: IsFastingStopped,
    val verifyUserAccess: GetUserAccessUseCase
)
