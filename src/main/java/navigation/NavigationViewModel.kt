/*
 * Runs app start-up navigation as an MVI view model. An Init event carrying the launch Intent
 * starts background flows, whose results are sent back as Start and NewDirection events. State
 * only tracks loading, which starts true and stays true until readiness reports true. Chosen
 * screens leave state untouched and surface as OpenScreen effects. The view model registers as a
 * network listener during Init, unregisters in onCleared, and re-queues offline sync on each
 * onOnline call.
 */
package navigation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.navigation2.GetScreenDirectionUseCase
import app.belritra.NetworkStateMonitor
import app.belritra.NetworkStateMonitor.Companion.OnlineListener
import app.belritra.PreferencesStore
import app.notifications3.NotificationPayload
import app.splash.IsAppReadyUseCase
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import base.mvvm.logWithDefaults
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.lanvovio.dietandtraining.App
import pl.lanvovio.dietandtraining.data.offline.OfflineSyncWorker
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import javax.inject.Inject

class NavigationViewModel @Inject constructor(
    private val isAppReadyUseCase: IsAppReadyUseCase,
    private val getScreenDirectionUseCase: GetScreenDirectionUseCase,
    private val preferences: PreferencesStore,
    private val networkConnectionChecker: NetworkStateMonitor
) : BaseMviViewModel<NavigationEvent, State, NavigationEffect>(State.loadingState), OnlineListener {

    /**
     * Each event kind maps to one update; Init also runs side effects before returning its update.
     */
    override fun mapEvent(event: NavigationEvent): MviUpdate<State, NavigationEffect> = when (event) {
        is NavigationEvent.Init -> processInitEvent(event.intent)
        is NavigationEvent.Start -> hideLoading()
        is NavigationEvent.NewDirection -> showScreen(event.screen)
    }

    private fun processInitEvent(intent: Intent): MviUpdate<State, NavigationEffect> {
        scheduleOfflineSync()
        startObservingNetwork()

        // False emissions are ignored, so loading ends only on a true value; each true sends Start
        // again, which only clears isLoading.
        isAppReadyUseCase.execute()
            .onEach { isCompleted ->
                if (isCompleted) {
                    sendEvent(NavigationEvent.Start)
                }
            }
            .launchIn(viewModelScope)

        // Every screen the use case emits becomes its own NewDirection event, so one intent can
        // lead to several screens in turn.
        getScreenDirectionUseCase(intent)
            .onEach { screen ->
                sendEvent(NavigationEvent.NewDirection(screen))
            }
            .launchIn(viewModelScope)

        handleNotificationIntent(intent)

        // Init keeps the loading flag on; it is cleared only through the Start event.
        return showLoading()
    }

    private fun hideLoading() = object : MviUpdate<State, NavigationEffect> {
        override suspend fun reduce(oldState: State): State = oldState.copy(isLoading = false)
    }

    private fun showLoading() = object : MviUpdate<State, NavigationEffect> {
        override suspend fun reduce(oldState: State): State = oldState.copy(isLoading = true)
    }

    /**
     * State is returned unchanged; the only output is one OpenScreen effect per direction.
     */
    private fun showScreen(screen: Screen) = object : MviUpdate<State, NavigationEffect> {
        override suspend fun nextEffect(): NavigationEffect = NavigationEffect.OpenScreen(screen)

        override suspend fun reduce(oldState: State): State = oldState
    }

    private fun handleNotificationIntent(intent: Intent) {
        // Without this bundle extra, nothing is logged.
        val args: Bundle? = intent.getBundleExtra("on_click_notification_key")
        args?.let {
            logWithDefaults(NotificationPayload.UserActionPayload(it))
        }
    }

    private fun startObservingNetwork() {
        networkConnectionChecker.addListener(this)
    }

    private fun scheduleOfflineSync() {
        // Sync is queued only when the offline mutations key exists in preferences, checked both
        // at Init and on each onOnline callback.
        if (preferences.contains("pref_offline_mutations_queue")) {
            OfflineSyncWorker.enqueue(App.instance.applicationContext)
        }
    }

    override fun onOnline() {
        scheduleOfflineSync()
    }

    private fun stopObservingNetwork() {
        networkConnectionChecker.removeListener(this)
    }

    /**
     * Removing the listener before super.onCleared stops onOnline calls from reaching a cleared
     * view model.
     */
    override fun onCleared() {
        stopObservingNetwork()
        super.onCleared()
    }
}
