/*
 * Turns intro data and user actions into screen states. Each emission from the data stream becomes
 * Loaded, while Skip and Next both emit Idle, which closes the screen. Start only logs the screen
 * view and saves the shown flag, leaving the state unchanged.
 */
package valtaria.intro.view

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.setWrappedValue
import app.fasting.analytics.FastingEvent
import app.usecases.ObserveStateUseCase
import app.usecases.SetFlagUseCase
import base.mvvm.BaseViewModel
import events.Event

class IntroViewModel @Inject constructor(
    getIntroData: ObserveStateUseCase,
    private val saveIntroShownState: SetFlagUseCase
) : BaseViewModel() {

    private val introState = MutableLiveData<Event<IntroState>>()

    /**
     * Subscribing in init makes data flow as soon as the view model exists, before Start arrives.
     * The subscription is registered through addDisposable.
     */
    init {
        getIntroData()
            .subscribe { data -> introState.setWrappedValue(IntroState.Loaded(data)) }
            .also { subscription -> subscription.addDisposable() }
    }

    val state: LiveData<Event<IntroState>>
        get() = introState

    fun handleEvent(event: IntroEvent) {
        when (event) {
            IntroEvent.Start -> finishIntro()
            IntroEvent.Skip -> clearState()
            IntroEvent.Next -> openNext()
        }
    }

    private fun openNext() {
        // Next differs from Skip only in logging the continue tap before emitting Idle.
        logWithDefaults(FastingEvent.AboutFasting.AboutFastingContinueTap())
        introState.setWrappedValue(IntroState.Idle)
    }

    private fun clearState() {
        introState.setWrappedValue(IntroState.Idle)
    }

    private fun finishIntro() {
        logWithDefaults(FastingEvent.AboutFasting.AboutFastingScreenView())
        // Setting the flag to true marks the intro as shown; this runs every time Start is
        // received.
        saveIntroShownState(true)
    }
}
