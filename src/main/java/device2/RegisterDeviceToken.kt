/*
 * Registers this device's push token with the server. It uses the given token or falls back to the
 * one from deviceRecognizer, saves it under STORED_TOKEN_KEY, and then calls addDevice with a
 * device description. An error anywhere in the chain becomes an empty response instead of ending
 * the stream with an error.
 */
package device2

import javax.inject.Inject
import app.domain.UseCase
import app.info.DeviceInfo
import app.belritra.PreferencesStore
import app.notifications3.TextProvider
import app.remote.UserApiClient
import io.reactivex.Observable
import io.reactivex.Single
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper

/**
 * UnregisterCurrentDeviceToken reads this same key to find the token it removes.
 */
internal const val STORED_TOKEN_KEY = "pref_device_token"

class RegisterDeviceToken @Inject constructor(
    private val preferences: PreferencesStore,
    private val deviceRecognizer: TextProvider,
    private val userService: UserApiClient
) : UseCase<Observable<DeviceAddResponseWrapper>, String?>() {

    override fun run(params: String?): Observable<DeviceAddResponseWrapper> =
        prepareNewToken(params)
            .doOnSuccess { saveToken(it) }
            .flatMapObservable { registerWithServer(it) }
            .onErrorReturn { emptyAddResponse(it) }

    /**
     * A null or empty params value both fall back to deviceRecognizer.getText().
     */
    private fun prepareNewToken(token: String?) = token?.takeUnless { it.isEmpty() }
        ?.let { Single.just(it) }
        ?: deviceRecognizer.getText()

    private fun saveToken(token: String) = preferences.putString(STORED_TOKEN_KEY, token)

    private fun registerWithServer(token: String) = userService.addDevice(
        token = token,
        name = DeviceInfo.describe()
    )

    private fun emptyAddResponse(throwable: Throwable) = DeviceAddResponseWrapper()
}
