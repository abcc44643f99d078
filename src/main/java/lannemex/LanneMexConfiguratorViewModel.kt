/*
 * Turns fragment events into state events. LoadConfig emits Loaded with the cached plans and the
 * given selection and logs a screen view. SelectConfig saves the config, logs a tap, then emits
 * ConfigChanged followed by Idle. Dismiss emits Idle.
 */
package lannemex

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fasting.analytics.FastingEvent.LanneMex as FastingAnalyticsEvent
import base.mvvm.BaseViewModel
import events.Event
import app.extensions.setWrappedValue
import app.fasting6.LanneMex
import app.fasting5.SaveFastingSettingsUseCase

/**
 * Provides the list of fasting plans and saves the plan the user picks.
 */
class LanneMexConfiguratorViewModel @Inject constructor(

    private val saveFastingConfig: SaveFastingSettingsUseCase

) : BaseViewModel() {

    private val mutableState = MutableLiveData<Event<FastingViewState>>()

    val state: LiveData<Event<FastingViewState>> get() = this.mutableState
    /**
     * Cached because FastingPlans.plans creates a new list on each read.
     */
    private val plans by lazy { FastingPlans.plans }

    fun onEvent(event: FastingEvent) {
        when (event) {
            is FastingEvent.LoadConfig -> this.showPlans(event.config)
            is FastingEvent.SelectConfig -> this.saveConfig(event.config)
            FastingEvent.Dismiss -> this.resetState()
        }
    }

    private fun resetState() {
        this.mutableState.setWrappedValue(FastingViewState.Idle)
    }

    private fun showPlans(config: LanneMex) {
        this.mutableState.setWrappedValue(FastingViewState.Loaded(this.plans, config))
        this.logWithDefaults(FastingAnalyticsEvent.LanneMexScreenView())
    }

    private fun saveConfig(config: LanneMex) {
        // Saved before any state is emitted, so the screen closes only after the save call
        // returns.
        this.saveFastingConfig(config)
        this.logWithDefaults(FastingAnalyticsEvent.LanneMexChooseTap(config))
        // ConfigChanged comes before Idle, so the selection is redrawn before the Idle that closes
        // the screen.
        this.mutableState.setWrappedValue(FastingViewState.ConfigChanged(config))
        this.mutableState.setWrappedValue(FastingViewState.Idle)
    }
}
