package webview

import app.navigation.RouteChange

/**
 * What a web page asks of the screen holding it (the parent fragment or the activity).
 */
interface WebViewCallbacks {
    fun onRouteChanged(routeChange: RouteChange)
    fun onExitRequested()
    fun onNativeCall(action: String?, message: String?)
    fun onBackPressed()

    fun onUrlRequested(url: String) {}

    fun onMobileHeaderRequested() {}

    fun openTab(tab: String, url: String) = onNativeCall(tab, url)

    fun openUrl(url: String) = onUrlRequested(url)
}

typealias WebViewFragmentListener = WebViewCallbacks
