/*
 * Reads the ANDROID_ID secure setting through the injected ContentResolver; any exception is
 * logged through DebugLog and turned into a null result.
 */
package device

import javax.inject.Inject
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings
import logging.DebugLog

class DeviceIdProvider @Inject constructor(private val contentResolver: ContentResolver) {

    @SuppressLint("HardwareIds")
    fun androidId(): String? {
        return try {
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            DebugLog.logError(e)
            null
        }
    }
}
