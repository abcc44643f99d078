package token

/**
 * Told each new push token of the device.
 */
interface PushTokenListener {
    fun onNewToken(token: String)
}
