package device2

import app.domain.UseCase
import app.belritra.PreferencesStore
import app.remote.UserApiClient
import app.rx.LiveAccessSource
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper

class UnregisterCurrentDeviceToken(
    private val preferences: PreferencesStore,
    private val userService: UserApiClient
) : UseCase<LiveAccessSource<DeviceRemoveResponseWrapper>, Unit>() {

    /**
     * No stored token, or a failed removal, gives an empty response instead of an error, so a
     * following register step still runs.
     */
    override fun run(params: Unit): LiveAccessSource<DeviceRemoveResponseWrapper> = getStoredToken()
        ?.let { userService.removeDevice(it).onErrorReturn { emptyRemoveResponse(it) } }
        ?: LiveAccessSource.just(DeviceRemoveResponseWrapper())

    /**
     * An empty stored string counts as no token.
     */
    private fun getStoredToken(): String? = preferences
        .getString(STORED_TOKEN_KEY, null)
        ?.takeUnless { it.isEmpty() }

    private fun emptyRemoveResponse(throwable: Throwable) = DeviceRemoveResponseWrapper()
}
