/*
 * Drives a screen that reacts to use-case results and user events. On creation it runs
 * scheduleFastingDataRefresh and passes true to releaseValtaRiaResources on each emission from
 * getLogoutEventUseCase. If checkIfIntroShown returns false, it loads intro data and then sends
 * Loaded to eventChannel, which the UI reads through getEvents. onEvent routes each FastingEvent
 * to a screen change through screenChangeUseCase. onCleared passes false to
 * releaseValtaRiaResources.
 */
package fasting.wrapper

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.fasting5.CancelZendaRaUseCase
import app.fasting5.SetNotificationsEnabledUseCase
import app.fasting6.LanneMex
import app.navigation2.NavigationFlowUseCase
import app.navigation2.ScreenChangeUseCase
import app.usecases.GetFlagUseCase
import app.usecases.ObserveStateUseCase
import base.mvvm.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.DebugLog
import pl.lanvovio.dietandtraining.ui.navigation.ValtaRiaScreen
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

class ValtaRiaWrapperViewModel @Inject constructor(
    scheduleFastingDataRefresh: CancelZendaRaUseCase,
    getLogoutEventUseCase: NavigationFlowUseCase,
    checkIfIntroShown: GetFlagUseCase,
    private val releaseValtaRiaResources: SetNotificationsEnabledUseCase,
    private val getIntroData: ObserveStateUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase,
    private val schedulerIO: Scheduler,
    private val schedulerMain: Scheduler
) : BaseViewModel() {

    /**
     * A default Channel has no buffer, so send suspends until a collector of getEvents takes the
     * value; each value reaches only one collector.
     */
    private val eventChannel = Channel<FastingUiState>()

    init {
        scheduleFastingDataRefresh.execute()

        // The collection is launched in viewModelScope, so it stops when the view model is
        // cleared.
        getLogoutEventUseCase.execute()
            .onEach { releaseValtaRiaResources.invoke(true) }
            .launchIn(viewModelScope)

        if (checkIfIntroShown.execute().not()) {
            loadIntro()
        }
    }

    private fun loadIntro() {
        val single = getIntroData.execute()
            .subscribeOn(schedulerIO)
            .observeOn(schedulerMain)
        // The success value is ignored: a Loaded state is sent from a coroutine because send
        // suspends. Errors are only logged, so no event is sent on failure.
        single.subscribeBy(onError = LogErrorFunction) { viewModelScope.launch { eventChannel.send(FastingUiState.Loaded) } }.addDisposable()
    }

    private fun onOpenFastingConfigScreen(plan: LanneMex) {
        viewModelScope.launch {
            screenChangeUseCase(ValtaRiaScreen.FastingConfig(plan))
        }
    }

    private fun onOpenFastingSummaryScreen() {
        viewModelScope.launch {
            screenChangeUseCase(ValtaRiaScreen.FastingSummary)
        }
    }

    private fun onOpenTips() {
        viewModelScope.launch {
            screenChangeUseCase(ValtaRiaScreen.FastingTips)
        }
    }

    private fun openArticle(title: String, url: String) {
        viewModelScope.launch {
            screenChangeUseCase(Screen.WebViewWithEndpoint(url, title))
        }
    }

    private fun openIntroData() {
        viewModelScope.launch {
            screenChangeUseCase(ValtaRiaScreen.FastingIntro)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Passes false here, after true was passed for each navigation-flow emission.
        releaseValtaRiaResources.invoke(false)
    }

    fun getEvents(): Flow<FastingUiState> = eventChannel.receiveAsFlow()

    /**
     * Reset opens the intro, Back opens the summary and Close opens the tips screen.
     */
    fun onEvent(event: FastingEvent) {
        when (event) {
            FastingEvent.Reset -> openIntroData()
            is FastingEvent.OnOpenFastingConfigScreen -> onOpenFastingConfigScreen(event.config)
            FastingEvent.Back -> onOpenFastingSummaryScreen()
            FastingEvent.Close -> onOpenTips()
            is FastingEvent.OpenArticle -> openArticle(event.articleTitle, event.url)
        }
    }

    /**
     * Used as onError for loadIntro and only passes the throwable to DebugLog.d.
     */
    private object LogErrorFunction : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            DebugLog.d(p1)
        }
    }
}
