package webview

import app.navigation.RouteChange

/**
 * What the page's script asks of the screen through WebViewBridge.
 */
interface WebViewBridgeListener {
    fun onCloseRequested()
    fun onWebAppReady()
    fun onShowLoading()
    fun onVideoStarted()
    fun onUrlOpened(url: String)
    fun onAppInfoRequested()
    fun onExternalUrl(url: String)
    fun onForcedLogout()
    fun onNativeCall(url: String, tab: String)
    fun updatePageTitle()
    fun onRouteChanged(routeChange: RouteChange)
    fun onLastRouteRemoved()
}
