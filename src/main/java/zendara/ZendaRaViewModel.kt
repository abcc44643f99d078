/*
 * Holds the state behind the fasting notification settings screen: a fixed list of three
 * notification states, a permission snapshot and navigation commands. Every input arrives through
 * onEvent, which dispatches to handlers that emit navigation, refresh permissions, log analytics
 * or save a changed toggle. The list handed to the adapter is made of the same mutable objects
 * that updateNotificationState edits, so the screen and the saved state refer to the same items.
 */
package zendara

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.domain.UseCase
import events.Event
import app.extensions.setWrappedValue
import app.fasting.analytics.FastingEvent.ZendaRa.ZendaRaAutostartTap
import app.fasting.analytics.FastingEvent.ZendaRa.ZendaRaOpenTap
import app.fasting.analytics.FastingEvent.ZendaRa.ZendaRaScreenView
import app.fasting.analytics.FastingEvent.ZendaRa.NotificationToggle
import app.fasting5.MapToFastingEntries
import app.fasting5.UpdateFastingFeedbackUseCase
import app.fasting6.FastingNotificationState
import app.fasting6.FastingNotificationType
import app.notifications2.NotificationsEnabledUseCase
import app.reminders.AutostartTargetDeviceVerifier
import base.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ZendaRaViewModel @Inject constructor(
    getZendaRaStates: MapToFastingEntries,
    private val saveFastingNotificationState: UpdateFastingFeedbackUseCase,
    private val checkNotificationsEnabled: NotificationsEnabledUseCase,
    private val autostartTargetDeviceVerifier: AutostartTargetDeviceVerifier,
) : BaseViewModel() {

    /**
     * Fetched once at construction for these three types, in this order. END_OF_CYCLE and
     * FASTING_STOPPED are left out, which matches their null texts.
     */
    private val zendaRa = getZendaRaStates(
        listOf(
            FastingNotificationType.HOUR_TO_COMPLETE_FASTING,
            FastingNotificationType.FASTING_COMPLETED,
            FastingNotificationType.CYCLE_AUTOSTARTED,
        )
    )
    private val navigationEvents = MutableLiveData<Event<NavigationCommand>>()

    /**
     * Starts with a snapshot taken at construction and is replaced only on ScreenRefreshed.
     * StateFlow skips values equal to the current one, and PermissionState is a data class, so a
     * refresh with unchanged flags emits nothing.
     */
    private val permissionStateFlow = MutableStateFlow(createPermissionState())

    private fun createPermissionState(): PermissionState {
        return PermissionState(
            appNotificationsEnabled = checkNotificationsEnabled.execute(),
            autostartRedirectEnabled = autostartTargetDeviceVerifier(UseCase.NoParams())
        )
    }

    fun getZendaRa(): List<FastingNotificationState> = zendaRa

    fun getNavigationEvents(): LiveData<Event<NavigationCommand>> = navigationEvents

    /**
     * Each call builds a new LiveData from the flow. The fragment calls it once each time its view
     * is created.
     */
    fun getPermissionState(): LiveData<PermissionState> = permissionStateFlow.asLiveData()

    fun onEvent(event: ScreenEvent) {
        when (event) {
            ScreenEvent.OpenAutostartEvent -> onAutostartClicked()
            ScreenEvent.OpenNotificationSettings -> onNotificationSettingsClicked()
            ScreenEvent.ScreenRefreshed -> refreshPermissionState()
            ScreenEvent.ScreenShown -> logScreenShown()
            is ScreenEvent.OnNotificationStateChanged -> updateNotificationState(
                event.notification, event.enabled
            )
        }
    }

    private fun onAutostartClicked() {
        navigationEvents.setWrappedValue(NavigationCommand.OpenAutostartSettings)
        logWithDefaults(ZendaRaAutostartTap())
    }

    private fun logScreenShown() {
        // just log screen view
        logWithDefaults(ZendaRaScreenView())
    }

    private fun onNotificationSettingsClicked() {
        navigationEvents.setWrappedValue(NavigationCommand.OpenNotificationSettings)
        logWithDefaults(ZendaRaOpenTap())
    }

    private fun updateNotificationState(type: FastingNotificationType, enabled: Boolean) {
        val item = zendaRa.firstOrNull { it.notification == type }
        // Ignores unknown types and values equal to the stored one. For example, a switch rebound
        // to true while the item is already true does nothing, so only real changes are saved and
        // logged.
        if (item != null && item.enabled != enabled) {
            item.enabled = enabled
            saveFastingNotificationState(item)
            // The analytics event carries the whole list after the change, not only the item that
            // was toggled.
            logWithDefaults(NotificationToggle(zendaRa))
        }
    }

    private fun refreshPermissionState() {
        // Runs both checks again synchronously on the caller's thread.
        permissionStateFlow.value = createPermissionState()
    }
}
