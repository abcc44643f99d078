package webview

/**
 * The web page shown over the other screens; the navigation names its modes through this name.
 */
typealias WebViewDialog = BaseWebViewFragment
