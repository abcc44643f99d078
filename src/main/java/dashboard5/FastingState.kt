/*
 * Holds what the dashboard can show: when eating ends, when fasting ends, or the configured plan.
 */
package dashboard5

import app.fasting6.LanneMex
import java.util.Date

sealed class FastingState {
    class EatingEndState(val endDate: Date) : FastingState()
    class FastingEndState(val endDate: Date) : FastingState()
    class ConfigState(val config: LanneMex) : FastingState()
}
