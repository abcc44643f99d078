package fasting.summary

import javax.inject.Inject
import app.fasting5.FinishFastingUseCase
import app.fasting5.GetFastingEnabled
import app.fasting5.ObserveFastingCycle
import app.fasting5.SetReminderEnabledUseCase
import app.fasting5.StopFastingCounter

// Use cases needed by the fasting summary screen
class SummaryUseCases @Inject constructor(
    val getFastingAutostartState: GetFastingEnabled,
    val getCurrentFastingCycle: ObserveFastingCycle,
    val saveFastingAutostartState: SetReminderEnabledUseCase,
    val startEatingPhase: FinishFastingUseCase,
    val stopCurrentFastingCycle: StopFastingCounter,
)
