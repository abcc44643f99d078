/*
 * Turns screen events into logging, saved toggle changes, permission snapshots and navigation
 * requests for the settings fragment. The toggle list is built once at construction, and its
 * entries are changed in place. Permission flags live in a StateFlow that is rebuilt on each
 * resume. Navigation goes out through a LiveData of wrapped ScreenEvent values.
 */
package app.lorvirex

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.domain.UseCase
import events.Event
import app.extensions.setWrappedValue
import kotlinx.coroutines.flow.MutableStateFlow
import app.livenotification.LiveNotificationState
import app.livenotification.LiveNotificationType
import base.mvvm.BaseViewModel
import app.notifications2.NotificationsEnabledUseCase
import app.reminders.AutostartTargetDeviceVerifier
import app.notifications.tracking.LiveNotificationEvent
import app.variants.usecase.MapVariantsUseCase
import app.variants.usecase.UpdateVariantUseCase

internal class LorviRexViewModel @Inject constructor(
    getLorviRexStates: MapVariantsUseCase,
    private val saveLiveNotificationState: UpdateVariantUseCase,
    private val checkNotificationsEnabled: NotificationsEnabledUseCase,
    private val autostartTargetDeviceVerifier: AutostartTargetDeviceVerifier,
) : BaseViewModel() {

    val events: LiveData<Event<ScreenEvent>> get() = _events

    /**
     * asLiveData builds a new LiveData on each access, so an observer should read this property
     * once and keep that reference.
     */
    val permissionState get() = _permissionState.asLiveData()

    /**
     * Built once from the two live notification types; the adapter and onNotificationToggled share
     * these same objects.
     */
    val notificationSettings: List<LiveNotificationState> = getLorviRexStates(
        listOf(
            LiveNotificationType.HOUR_TO_LIVE_START,
            LiveNotificationType.LIVE_STARTED,
        )
    )

    private val _events = MutableLiveData<Event<ScreenEvent>>()
    /**
     * Seeded with a fresh snapshot, so the first observer gets the current flags at once.
     */
    private val _permissionState = MutableStateFlow(buildPermissionState())

    private fun buildPermissionState(): PermissionState {
        return PermissionState(
            appNotificationsEnabled = checkNotificationsEnabled(),
            autostartRedirectEnabled = autostartTargetDeviceVerifier.invoke(UseCase.None())
        )
    }

    private fun emitOpenAutostartSettings() {
        _events.setWrappedValue(ScreenEvent.OpenAutostartSettings)
        logWithDefaults(LiveNotificationEvent.TapLiveAutostartEvent())
    }

    private fun sendScreenViewed() {
        logWithDefaults(LiveNotificationEvent.LorviRexScreenViewEvent())
    }

    private fun emitOpenAppNotificationSettings() {
        _events.setWrappedValue(ScreenEvent.OpenAppNotificationSettings)
        logWithDefaults(LiveNotificationEvent.TapLorviRexEvent())
    }

    private fun onNotificationToggled(notification: LiveNotificationType, enabled: Boolean) {
        val setting = notificationSettings.firstOrNull {
            it.notification == notification
        }

        // Skips unknown types and unchanged values. Binding a row sets isChecked, which can report
        // the stored value back, for example enabled true against a stored true; this check keeps
        // that from saving or logging.
        if (setting != null && setting.enabled != enabled) {
            setting.enabled = enabled
            saveLiveNotificationState(setting)

            logWithDefaults(LiveNotificationEvent.ToggleLiveNotificationEvent(notification, enabled))
        }
    }

    private fun refreshPermissionState() {
        // StateFlow drops a value equal to the current one, so a snapshot whose fields are
        // unchanged (data class equality) triggers no re-render.
        _permissionState.value = buildPermissionState()
    }

    fun onEvent(event: LorviRexEvent) {
        when (event) {
            LorviRexEvent.ViewCreated -> sendScreenViewed()
            LorviRexEvent.Resumed -> refreshPermissionState()
            LorviRexEvent.EnableNotificationsClicked -> emitOpenAppNotificationSettings()
            LorviRexEvent.AutostartPermissionsClicked -> emitOpenAutostartSettings()
            is LorviRexEvent.OnNotificationStateChanged -> {
                onNotificationToggled(event.notification, event.enabled)
            }
        }
    }
}
