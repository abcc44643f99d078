/*
 * Drives a fasting counter screen by turning the interactor's config and cycle flows into a
 * FastingState, copying counter ticks into tickState and rebuilding a PermissionState on refresh
 * and resume. UI input enters only through onEvent, which sends each ScreenEvent to one private
 * handler. Each handler calls an interactor use case, posts a FastingScreenAction to _events, logs
 * a FastingEvent, or does several of these. uiState is the state the handlers share: the primary
 * action, the config screen and every logged cycle are read from it. All collectors are launched
 * from init in viewModelScope.
 */
package app.fasting.screens

import javax.inject.Inject
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.content.ArticleRepository
import app.content.ValtaRiaCounterArticle
import app.domain.UseCase
import events.Event
import app.extensions.setWrappedValue
import app.fasting.analytics.FastingEvent
import app.fasting6.FastingPhase
import app.fasting6.LanneMex
import app.fasting.model.TickState
import app.fasting5.StartFastingSession
import app.fasting5.StopFastingCounter
import app.language.LanguageManager
import base.mvvm.BaseViewModel
import fasting.FastingTipsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

class FastingCounterViewModel @Inject constructor(
    private val interactor: FastingUseCases,
    tipsDataSource: FastingTipsSource,
    articlesDataSource: ArticleRepository,
    languageManager: LanguageManager,
) : BaseViewModel() {

    private val tipsSource = tipsDataSource.plan
    private val articles = articlesDataSource.getArticles(languageManager.getLanguage())
    private val _events = MutableLiveData<Event<FastingScreenAction>>()
    private val tickState = MutableStateFlow<TickState>(TickState.initial())
    /**
     * Seeded from the config flow's current value, so the screen holds an Idle state with a config
     * before any collector has emitted.
     */
    private val uiState = MutableStateFlow<FastingState>(
        FastingState.Idle(interactor.getCurrentFastingConfig.execute().value)
    )
    private val screenState = MutableStateFlow<PermissionState>(buildScreenState())

    /**
     * Three collectors are launched here; each keeps running until viewModelScope is cancelled.
     */
    init {
        collectFastingConfigUpdates()
        collectFastingCycleUpdates()
        interactor.startFastingCounter(Unit)
            .onEach { tickState.value = it }
            .launchIn(viewModelScope)
    }

    private fun collectFastingConfigUpdates() {
        interactor.getCurrentFastingConfig.execute()
            .onEach { updateConfig(it) }
            .launchIn(viewModelScope)
    }

    private fun collectFastingCycleUpdates() {
        interactor.getCurrentFastingCycle.execute()
            .onEach { cycle ->
                // No cycle means nothing is running any more
                if (cycle == null) handleExpiredCycle() else applyCycle(cycle)
            }
            .launchIn(viewModelScope)
    }

    /**
     * A return inside a branch leaves the function before the assignment. For example, a FASTING
     * cycle whose fastingEndDate is already set leaves uiState as it was.
     */
    private fun applyCycle(cycle: FastingCycle) {
        uiState.value = when (cycle.phase) {
            FastingPhase.FASTING -> {
                if (cycle.fastingEndDate != null) return
                FastingState.Fasting(cycle.config, cycle)
            }

            FastingPhase.EATING -> {
                if (cycle.eatingEndDate != null) return
                FastingState.Eating(cycle.config, cycle)
            }
        }
    }

    private fun onRefresh() {
        interactor.remindersAutostartRedirectSaver(true)
        screenState.value = buildScreenState()
        _events.setWrappedValue(FastingScreenAction.Refresh)
        logWithDefaults(FastingEvent.FastingStatus.FastingAutostartTap(currentCycle()))
    }

    /**
     * Acts only in the Eating state; in any other state the safe cast yields null and nothing is
     * stopped or logged. The new cycle reaches the screen later through
     * collectFastingCycleUpdates.
     */
    private fun onAdjustCycle() {
        (uiState.value as? FastingState.Eating)?.cycle?.let {
            interactor.stopCurrentFastingCycle(StopFastingCounter.Params(true, true))
            logWithDefaults(FastingEvent.FastingStatus.EatingWindowEndTap(it))
        }
    }

    private fun onInfoClick() {
        _events.setWrappedValue(FastingScreenAction.Back)
        logWithDefaults(FastingEvent.FastingStatus.ZendaRaTap(currentCycle()))
    }

    /**
     * Only RESULT_OK posts Reload; any other result code is ignored.
     */
    private fun onResult(result: Int) {
        if (result == Activity.RESULT_OK) {
            _events.setWrappedValue(FastingScreenAction.Reload)
        }
    }

    private fun onResume() {
        screenState.value = buildScreenState()
        logWithDefaults(FastingEvent.FastingStatus.FastingStatusScreenView(currentCycle()))
    }

    private fun onArticleClick(article: ValtaRiaCounterArticle) {
        _events.setWrappedValue(FastingScreenAction.OpenArticle(article))
        logWithDefaults(FastingEvent.FastingStatus.FastingArticleTap(currentCycle(), article))
    }

    /**
     * Which action the single primary button takes depends entirely on the current uiState
     * subtype.
     */
    private fun onPrimaryAction() {
        when (val state = uiState.value) {
            is FastingState.Idle -> onFinishClick(state.cycle)
            is FastingState.Fasting -> onCompleteFasting(state.cycle)
            is FastingState.Eating -> onCompleteEating()
        }
    }

    private fun onConfigClick() {
        _events.setWrappedValue(FastingScreenAction.OpenFastingConfigScreen(uiState.value.config))
        logWithDefaults(FastingEvent.FastingStatus.LanneMexTap(currentCycle()))
    }

    /**
     * Config changes reach uiState only while it is Idle; Fasting and Eating keep the config
     * carried by their cycle.
     */
    private fun updateConfig(config: LanneMex) {
        (uiState.value as? FastingState.Idle)?.let {
            uiState.value = it.copy(config = config)
        }
    }

    /**
     * Keeps the last config but drops the cycle and resets ticks, so the counter does not keep
     * showing an elapsed time.
     */
    private fun handleExpiredCycle() {
        uiState.value = FastingState.Idle(uiState.value.config)
        tickState.value = TickState.initial()
    }

    private fun requestConfigDialog() {
        interactor.startFastingCycle(
            StartFastingSession.StartParams(uiState.value.config, null, true)
        )
    }

    /**
     * autostartRedirectSatisfied is the negation of the verifier result, so a true from the
     * verifier gives false here.
     */
    private fun buildScreenState(): PermissionState {
        return PermissionState(
            appNotificationsEnabled = interactor.checkNotificationsEnabled.execute(),
            autostartRedirectSatisfied = interactor.remindersAutostartRedirectVerifier(UseCase.None())
                .not()
        )
    }

    /**
     * Access is granted if either flag is true. The checks run in order: without access Share is
     * posted, otherwise a first fasting posts Close, otherwise a cycle is started. Only granted
     * taps are logged; for example, a user with neither flag gets Share and no event.
     */
    private fun onFinishClick(fastingCycle: FastingCycle?) {
        val accessGranted = interactor.verifyUserAccess.execute()
            .run { hasAccess || hasWorkoutAccess }
        when {
            accessGranted.not() -> _events.setWrappedValue(FastingScreenAction.Share)
            interactor.checkIfFirstFasting.execute() -> _events.setWrappedValue(FastingScreenAction.Close)
            else -> requestConfigDialog()
        }
        if (accessGranted) {
            logWithDefaults(
                FastingEvent.FastingStatus.FastingStartTap(fastingCycle, uiState.value.config)
            )
        }
    }

    private fun onCompleteEating() {
        _events.setWrappedValue(FastingScreenAction.Retry)
    }

    private fun onCompleteFasting(
        cycle: FastingCycle,
    ) {
        _events.setWrappedValue(FastingScreenAction.Cancel)
        logWithDefaults(FastingEvent.FastingStatus.FastingEndTap(cycle))
    }

    /**
     * Idle may carry no cycle, so logged events can receive null here.
     */
    private fun currentCycle(): FastingCycle? = uiState.value.cycle

    /**
     * The when is an expression over ScreenEvent, so it must cover every case, and each case calls
     * exactly one handler.
     */
    fun onEvent(event: ScreenEvent) = when (event) {
        ScreenEvent.Back -> onRefresh()
        ScreenEvent.Started -> onConfigClick()
        ScreenEvent.Shown -> onPrimaryAction()
        ScreenEvent.Dismissed -> onResume()
        ScreenEvent.Retried -> onInfoClick()
        is ScreenEvent.OnSelectArticle -> onArticleClick(event.article)
        ScreenEvent.Refreshed -> onAdjustCycle()
        is ScreenEvent.OnPaywallResult -> onResult(event.resultCode)
    }

    /**
     * asLiveData collects the StateFlow only while the LiveData is observed; getTickFlow returns
     * the StateFlow itself.
     */
    fun getUiState(): LiveData<FastingState> = uiState.asLiveData()
    fun getTickFlow(): Flow<TickState> = tickState
    fun getEvents(): LiveData<Event<FastingScreenAction>> = _events
    fun getScreenState(): LiveData<PermissionState> = screenState.asLiveData()
    fun getArticles() = articles
    fun getTipsSource() = tipsSource
}
