/*
 * States from the view model; each maps to one fragment action.
 */
package lannemex

import app.fasting6.LanneMex

sealed class FastingViewState {
    object Idle : FastingViewState()
    class Loaded(val items: List<PlanItem>, val selectedConfig: LanneMex) : FastingViewState()
    class ConfigChanged(val config: LanneMex) : FastingViewState()
}
