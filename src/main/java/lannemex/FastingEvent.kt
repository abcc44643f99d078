package lannemex

import app.fasting6.LanneMex

/**
 * Inputs the fragment sends to LanneMexConfiguratorViewModel.onEvent.
 */
sealed class FastingEvent {
    object Dismiss : FastingEvent()
    class LoadConfig(val config: LanneMex) : FastingEvent()
    class SelectConfig(val config: LanneMex) : FastingEvent()
}
