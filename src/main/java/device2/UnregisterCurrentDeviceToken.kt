/*
 * Removes this device's stored push token from the server, reading it from preferences under
 * STORED_TOKEN_KEY. With no stored token, or after a server error, it emits an empty
 * DeviceRemoveResponseWrapper instead, so later steps still run.
 */
package device2

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore
import app.remote.UserApiClient
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper

class UnregisterCurrentDeviceToken @Inject constructor(
    private val preferences: PreferencesStore,
    private val userService: UserApiClient
) : UseCase<Observable<DeviceRemoveResponseWrapper>, Unit>() {

    override fun run(params: Unit): Observable<DeviceRemoveResponseWrapper> = getStoredToken()
        ?.let { userService.removeDevice(it).onErrorReturn { emptyRemoveResponse(it) } }
        ?: Observable.just(DeviceRemoveResponseWrapper())

    /**
     * A stored empty string counts as no token, so removeDevice is not called with it.
     */
    private fun getStoredToken(): String? = preferences
        .getString(STORED_TOKEN_KEY, null)
        ?.takeUnless { it.isEmpty() }

    private fun emptyRemoveResponse(throwable: Throwable) = DeviceRemoveResponseWrapper()
}
