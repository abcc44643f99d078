/*
 * Models one cycle of fasting followed by eating: the start and end dates of each phase, the
 * current phase and an optional rating. Planned end times come from the start dates plus the
 * durations in seconds from the config.
 */
package pl.lanvovio.dietandtraining.domain.valtaria.model

import app.fasting6.FastingPhase
import app.fasting6.LanneMex
import app.fasting6.FastingRating
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.UUID

data class FastingCycle(
    val config: LanneMex,
    val deviceId: String?,

    val autostarted: Boolean = false,

    val fastingBeginDate: Date = Date(),
    val fastingEndDate: Date? = null,

    val eatingBeginDate: Date = fastingBeginDate,
    val eatingEndDate: Date? = null,

    val id: String = UUID.randomUUID().toString(),

    val phase: FastingPhase = FastingPhase.FASTING,

    val feedback: FastingRating? = null
) : Serializable {
    /**
     * Null unless the phase is EATING. For example, an eating start at 12:00 plus 28800 seconds
     * gives 20:00.
     */
    val plannedEatingEnd: Date?
        get() {
            if (phase != FastingPhase.EATING) return null

            return Calendar.getInstance().also {
                it.time = eatingBeginDate
                it.add(Calendar.SECOND, config.rawEatingSeconds)
            }.time
        }

    /**
     * Computed in every phase. For example, a fasting start at 20:00 plus 57600 seconds gives
     * 12:00 on the next day.
     */
    val plannedFastingEnd: Date
        get() = Calendar.getInstance().also {
            it.time = fastingBeginDate
            it.add(Calendar.SECOND, config.rawFastingSeconds)
        }.time
}
