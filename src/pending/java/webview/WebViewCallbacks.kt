package webview

import app.navigation.RouteChange

/**
 * What a web page asks of the screen that holds it (its parent fragment or its activity).
 */
interface WebViewCallbacks {

    fun onMobileHeaderRequested()

    fun onExitRequested()

    fun openTab(tab: String, url: String)

    fun openUrl(url: String)

    fun onRouteChanged(routeChange: RouteChange)
}
