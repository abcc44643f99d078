/*
 * Turns an incoming Intent and AppsFlyer deep link callbacks into a stream of Screen destinations.
 * run merges two sources: a subscription to AppsFlyer deep links, and a check of the intent that
 * prefers a URL string extra and otherwise falls back to dynamic link data parsed from the intent.
 * Every URI found is passed to deepLinkParser.resolve to become a Screen.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import app.deeplink.IntentFlowSource
import app.domain.UseCase
import app.notifications3.DeepLinkKey
import logging.DebugLog
import deeplink.DeepLinkHandler
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

class ScreenFromDeepLinkUseCase(
    private val dynamicLinksProvider: IntentFlowSource,
    private val deepLinkParser: DeepLinkRouter,
    private val appsFlyer: AppsFlyerLib,
) : UseCase<Flow<Screen>, Intent?>() {

    // region private

    private fun checkDeepLink(intent: Intent?): Flow<Screen> {
        // A null intent contributes nothing, so only AppsFlyer callbacks can emit screens.
        if (intent == null) return emptyFlow()

        val deepLinkUrl = intent.getStringExtra(DeepLinkKey.DEEP_LINK.key)
        // A missing or blank extra gives null here, and the elvis operator then switches to
        // dynamic link parsing.
        return if (deepLinkUrl != null && !deepLinkUrl.isBlank()) {
            flow {
                DebugLog.a("got deeplink from intent $deepLinkUrl")
                val deepLink = Uri.parse(deepLinkUrl)
                emit(resolveUriToScreen(deepLink))
            }
        } else {
            null
        } ?: checkDynamicLinks(intent)
    }

    /**
     * mapNotNull drops dynamic link data that is null or has no link, so such intents emit no
     * screen.
     */
    private fun checkDynamicLinks(intent: Intent): Flow<Screen> =
        dynamicLinksProvider.parseIntent(intent)
            .mapNotNull { dynamicLinkData: PendingDynamicLinkData? -> dynamicLinkData?.link }
            .map { dynamicLink: Uri -> resolveUriToScreen(dynamicLink) }

    private fun resolveUriToScreen(link: Uri): Screen {
        DebugLog.a("resolveUriToIntent to $link")
        val screen = deepLinkParser.resolve(link)
        return screen
    }

    private fun subscribeForUdlLinks(): Flow<Screen> =
        callbackFlow {
            // trySend is used because the handler is a plain callback and cannot suspend.
            val deepLinkHandler = DeepLinkHandler { link: Uri ->
                trySend(resolveUriToScreen(link))
            }
            appsFlyer.subscribeForDeepLink(deepLinkHandler, 250L)
            // Keeps the callbackFlow open until collection is cancelled, so later deep link
            // callbacks still reach the collector.
            awaitClose { }
        }

    // endregion

    override fun run(params: Intent?): Flow<Screen> = merge(
        subscribeForUdlLinks(),
        checkDeepLink(params),
    )

    companion object
}
