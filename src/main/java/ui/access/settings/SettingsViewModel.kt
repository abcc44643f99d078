/*
 * Turns settings events into reducers and starts the network calls behind them. An event that
 * needs a fetch launches a coroutine in viewModelScope and returns a loading reducer at once. When
 * the use case finishes, its Result is sent back as a new event, and that event's reducer clears
 * loading and applies the data or the effect.
 */
package ui.access.settings

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.access.ActiveServices
import app.network.HostManager
import app.paths.ManageSubscriptionPaths
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val getActiveServicesUseCase: SubscriptionUseCase,
    private val getManageSubscriptionUrlUseCase: PortalUrlUseCase,
    private val hostManager: HostManager,
) : BaseMviViewModel<SettingsEvent, State, SettingsEffect>(State.getInitialState()) {

    /**
     * The when is exhaustive over the sealed SettingsEvent, so adding an event requires a new
     * branch here.
     */
    override fun mapEvent(event: SettingsEvent): MviUpdate<State, SettingsEffect> {
        return when (event) {
            is SettingsEvent.Initialize -> processInitEvent()
            is SettingsEvent.UpdateActiveServices -> updateActiveServicesReducer(event.services)
            is SettingsEvent.ManageSubscriptionClicked -> processManageSubscriptionClick()
            is SettingsEvent.OnManageSubscriptionClicked -> processManageSubscriptionEvent(event.id)
            is SettingsEvent.GotManageSubscriptionUrl -> manageSubscriptionUrlReducer(event.url)
        }
    }

    /**
     * launch does not wait, so ShowLoadingReducer is returned first and the UpdateActiveServices
     * event arrives later with either a success or a failure Result.
     */
    private fun processInitEvent(): MviUpdate<State, SettingsEffect> {
        viewModelScope.launch {
            sendEvent(SettingsEvent.UpdateActiveServices(getActiveServicesUseCase.invoke(Unit)))
        }

        return ShowLoadingReducer
    }

    private fun updateActiveServicesReducer(services: Result<ActiveServices?>): MviUpdate<State, SettingsEffect> {
        return UpdateActiveServicesReducer(services)
    }

    /**
     * Pairs the clicked subscription id with the path that hostManager.buildUrl expands; the
     * Result comes back as GotManageSubscriptionUrl.
     */
    private fun processManageSubscriptionEvent(id: Int): MviUpdate<State, SettingsEffect> {
        viewModelScope.launch {
            sendEvent(
                SettingsEvent.GotManageSubscriptionUrl(
                    getManageSubscriptionUrlUseCase(
                        PortalUrlUseCase.Params(
                            id,
                            hostManager.buildUrl(ManageSubscriptionPaths.url())
                        )
                    )
                )
            )
        }

        return ManageSubscriptionLoadingReducer
    }

    private fun processManageSubscriptionClick(): MviUpdate<State, SettingsEffect> =
        PassThroughReducer

    private fun manageSubscriptionUrlReducer(url: Result<String?>): MviUpdate<State, SettingsEffect> {
        return ManageSubscriptionUrlReducer(url)
    }
}
