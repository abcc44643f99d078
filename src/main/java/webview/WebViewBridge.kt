/*
 * Forwards calls from the page's script to handlers on BaseWebViewFragment. Only methods marked
 * @JavascriptInterface can be reached from the page, so each exposed method must keep that
 * annotation. Apart from updateTitle, each method forwards at once on the thread that called it.
 */
package webview

import android.webkit.JavascriptInterface
import app.navigation.RouteChange

/**
 * The object the page's script reaches as `Android`. Its methods run on the WebView's JavaScript
 * thread; the fragment moves UI work to the main thread.
 */
class WebViewBridge(private val fragment: BaseWebViewFragment) {

    @JavascriptInterface
    fun updateTitle(title: String?) {
        // A null title becomes an empty string; if the fragment is detached, activity is null and
        // the update is dropped.
        fragment.activity?.runOnUiThread { fragment.updateTitle(title.orEmpty()) }
    }

    @JavascriptInterface
    fun closeWebView() = fragment.onCloseRequested()

    @JavascriptInterface
    fun webAppReady() = fragment.onWebAppReady()

    @JavascriptInterface
    fun showLoading() = fragment.onShowLoading()

    @JavascriptInterface
    fun videoStarted() = fragment.onVideoStarted()

    @JavascriptInterface
    fun openUrl(url: String) = fragment.onUrlOpened(url)

    @JavascriptInterface
    fun requestAppInfo() = fragment.onAppInfoRequested()

    @JavascriptInterface
    fun openExternalUrl(url: String) = fragment.onExternalUrl(url)

    @JavascriptInterface
    fun forcedLogout() = fragment.onForcedLogout()

    @JavascriptInterface
    fun nativeCall(url: String, tab: String) = fragment.onNativeCall(url, tab)

    /**
     * The script's three strings are packed into one RouteChange.
     */
    @JavascriptInterface
    fun routeChanged(path: String, tab: String, title: String) =
        fragment.onRouteChanged(RouteChange(path, tab, title))

    @JavascriptInterface
    fun lastRouteRemoved() = fragment.onLastRouteRemoved()
}
