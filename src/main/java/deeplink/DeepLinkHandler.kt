/*
 * Listens for AppsFlyer deep-link results and logs each outcome. When the status is FOUND, it
 * turns the deep-link value into a Uri and passes it to the constructor callback. NOT_FOUND and
 * every other status log an AppsflyerException and return without calling the callback.
 */
package deeplink

import android.net.Uri
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import logging.DebugLog
import pl.lanvovio.dietandtraining.architecture.exception.AppsflyerException

class DeepLinkHandler(private val onNewDeepLink: (Uri) -> Unit) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> DebugLog.logDebug("AppsFlyer - Deep link found")
            DeepLinkResult.Status.NOT_FOUND -> {
                DebugLog.logError(AppsflyerException("AppsFlyer - Deep link not found"))
                return
            }
            else -> {
                DebugLog.logError(AppsflyerException("AppsFlyer - There was an error getting Deep Link data: ${deepLinkResult.error}"))
                return
            }
        }

        val deeplinkObj = deepLinkResult.deepLink

        DebugLog.logDebug("AppsFlyer - The DeepLink data is: $deeplinkObj")

        val deepLinkStr = deeplinkObj?.deepLinkValue

        DebugLog.logDebug("AppsFlyer - The DeepLink will route to: $deepLinkStr")

        // A value with no slash gets a leading one, so "offers" becomes "/offers", while "a/b"
        // stays unchanged. A null value skips the callback.
        deepLinkStr
            ?.let { if (it.contains('/')) it else "/$it" }
            ?.let { Uri.parse(it) }
            ?.let { onNewDeepLink(it) }
    }
}
