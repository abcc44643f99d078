/*
 * Removes the stored token from the server, then registers the given one, and reports only
 * completion. onErrorComplete turns any error into a normal completion.
 */
package device2

import app.domain.UseCase
import io.reactivex.Completable
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper

class UnregisterAndRegisterDeviceToken(
    private val unregisterCurrentDeviceToken: UnregisterCurrentDeviceToken,
    private val registerDeviceToken: RegisterDeviceToken
) : UseCase<Completable, String>() {

    override fun run(params: String): Completable = unregisterCurrentDeviceToken(Unit)
        .flatMap { registerAfterUnregister(params, it) }
        .ignoreElements()
        .onErrorComplete()

    /**
     * The remove response is ignored; registration runs once for each emitted unregister result.
     */
    private fun registerAfterUnregister(
        params: String,
        wrapper: DeviceRemoveResponseWrapper
    ) = registerDeviceToken(params)
}
