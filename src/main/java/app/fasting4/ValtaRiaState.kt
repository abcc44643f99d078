/*
 * Holds one shared, injectable copy of whether fasting is on, its LanneMex setting and the current
 * FastingCycle. Callers change values through the setters, and observers collect the read-only
 * StateFlow views. Setting a value equal to the current one emits nothing.
 */
package app.fasting4

import javax.inject.Singleton
import javax.inject.Inject
import app.fasting6.LanneMex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle
@Singleton

class ValtaRiaState @Inject constructor() {
    private val enabledFlow = MutableStateFlow(true)
    private val configFlow = MutableStateFlow(LanneMex.CONFIG_16_8)

    /**
     * The cast types the flow as nullable, so setCycle can clear it.
     */
    private val cycleFlow = MutableStateFlow(null as FastingCycle?)


    val enabled: StateFlow<Boolean> = enabledFlow// Initial state is enabled
    val config: StateFlow<LanneMex> = configFlow// Initial state is 16:8

    val cycle: StateFlow<FastingCycle?> = cycleFlow// Initial state is null


    /**
     * Restores the starting values, one flow at a time, so observers may briefly see a mix.
     */
    fun reset() {
        enabledFlow.value = true
        configFlow.value = LanneMex.CONFIG_16_8
        cycleFlow.value = null
    }

    fun setEnabled(isEnabled: Boolean) {
        enabledFlow.value = isEnabled
    }

    fun setConfig(config: LanneMex) {
        configFlow.value = config
    }

    fun setCycle(cycle: FastingCycle?) {
        cycleFlow.value = cycle
    }

}
