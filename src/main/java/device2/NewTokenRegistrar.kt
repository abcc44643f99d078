package device2

import javax.inject.Inject
import app.account.AccountManager
import token.PushTokenListener

/**
 * Registers a signed-in user's new push token with the backend, in place of the stored one.
 * Signed out, the token waits for the next log-in, which registers the device's token.
 */
class NewTokenRegistrar @Inject constructor(
    private val accountManager: AccountManager,
    private val unregisterCurrentDeviceToken: UnregisterCurrentDeviceToken,
    private val registerDeviceToken: RegisterDeviceToken,
) : PushTokenListener {

    override fun onNewToken(token: String) {
        if (accountManager.isLoggedIn) {
            UnregisterAndRegisterDeviceToken(unregisterCurrentDeviceToken, registerDeviceToken)(token).subscribe()
        }
    }
}
