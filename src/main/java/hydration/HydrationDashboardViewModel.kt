/*
 * Holds today's hydration figures for a dashboard screen and handles its taps. State lives in a
 * private MutableStateFlow that is exposed read-only, and init starts the first load. Add and
 * remove taps change the state at once and then persist the change through a use case in
 * viewModelScope. A web view reports its URLs here, and pages under the hydration or settings path
 * trigger a reload.
 */
package hydration

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.AddWaterEvent
import app.analytics.HydrationTapEvent
import app.analytics.RemoveWaterTapEvent
import app.navigation2.ScreenChangeUseCase
import app.network.EndpointPathsSingleton
import app.progress.HydrationUseCase
import app.progress.LoadTimelineUseCase
import app.progress.SetHydrationUseCase
import base.mvvm.BaseViewModel
import hydration2.HydrationValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import webview.BaseWebViewFragment
import java.time.LocalDate

class HydrationDashboardViewModel @Inject constructor(
    private val fetchHydrationDataUseCase: LoadTimelineUseCase,
    private val removeLastHydrationUseCase: HydrationUseCase,
    private val updateHydrationUseCase: SetHydrationUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase,
    context: Context,
) : BaseViewModel() {

    /**
     * Starts as the zero-millilitre default until the first fetch succeeds.
     */
    private val state = MutableStateFlow(HydrationState.default)

    /**
     * Resolved lazily, so the string resource is read only on the first "more" tap.
     */
    private val titleProvider = lazy { context.getString(R.string.tv_hydration_title) }

    val stateFlow: StateFlow<HydrationState> = state

    init {
        fetchHydrationData()
    }

    fun getState(): StateFlow<HydrationState> {
        return stateFlow
    }

    fun onMoreClicked() {
        viewModelScope.launch {
            screenChangeUseCase(
                Screen.WebViewWithEndpoint(
                    endpoint = EndpointPathsSingleton.hydrationPath(),
                    title = getTitleText(),
                    menuIcon = BaseWebViewFragment.ModalMode.CANCEL
                )
            )
        }
        logEvent(HydrationTapEvent())
    }

    fun onUrlChanged(url: String) {
        // Substring match, so any URL that contains either path, including added query parameters,
        // causes a refresh.
        if (url.contains(EndpointPathsSingleton.hydrationPath()) ||
            url.contains(EndpointPathsSingleton.settingsPath())
        ) {
            fetchHydrationData()
        }
    }

    fun onRemoveLastHydration() {
        val data = state.value.data
        val portions = data.portions.toMutableList()
        // An empty portion list returns here, so nothing changes and no event is logged.
        val lastItem = portions.removeLastOrNull() ?: return
        // Subtracts the removed portion from the running value through minus.
        val newState = data.copy(
            value = data.value.minus(lastItem),
            portions = portions,
        )
        // The state is updated before the use case runs, so the screen shows the removal
        // immediately.
        state.value = state.value.withData(newState)
        viewModelScope.launch {
            removeLastHydrationUseCase(Unit)
        }
        logEvent(RemoveWaterTapEvent())
    }

    fun onIncreaseClicked() {
        // The increase runs first, so the logged event reads the updated total when the increase
        // is accepted.
        increaseHydration(getIncreaseAmount())
        emitHydrationEvent(getIncreaseAmount())
    }

    fun onSmallStepClicked() {
        increaseHydration(getSmallStep())
        emitHydrationEvent(getSmallStep())
    }

    private fun getIncreaseAmount(): Int {
        // 32 for OZ, and 1000 for any other unit.
        return if (state.value.data.valueUnit == hydration2.HydrationUnit.OZ) 32 else 1000
    }

    private fun getSmallStep(): Int {
        // 8 for OZ, and 250 for any other unit.
        return if (state.value.data.valueUnit == hydration2.HydrationUnit.OZ) 8 else 250
    }

    private fun increaseHydration(amount: Int) {
        val data = state.value.data
        val newValue = data.value.plus(amount)
        val newState = data.copy(
            value = newValue,
            portions = data.portions + HydrationValue(amount, data.valueUnit),
        )
        // Cap check: with a level of 98_500 and a step of 1000, the sum is 99_500, so the state is
        // left unchanged and nothing is persisted.
        if (data.value.level + amount >= 99_000) return
        state.value = state.value.withData(newState)
        // Sends only the added amount and unit, not the new total.
        viewModelScope.launch {
            updateHydrationUseCase(
                params = SetHydrationUseCase.SetHydrationParams(
                    hydration = amount,
                    unit = data.valueUnit,
                )
            )
        }
    }

    private fun getTitleText(): String {
        return titleProvider.value
    }

    private fun fetchHydrationData() {
        viewModelScope.launch {
            // Queries the date at call time; on a failed Result getOrNull yields null, which keeps
            // the current state.
            fetchHydrationDataUseCase(LoadTimelineUseCase.Params(LocalDate.now())).getOrNull()?.let { data ->
                state.value = state.value.withData(data)
            }
        }
    }

    private fun emitHydrationEvent(amount: Int) {
        val data = state.value.data
        logEvent(
            AddWaterEvent(
                amount = amount,
                totalAmount = data.valueLevel,
                goal = data.goalLevel,
                metric = data.valueUnit,
            )
        )
    }
}
