package webview

import javax.inject.Inject
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.network.HostManager
import logging.DebugLog

/**
 * Keeps pages of the app's own hosts inside the web view and hands any other address to the
 * system.
 */
class WebViewAllowedHostsPresenter @Inject constructor(
    private val hostManager: HostManager
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (hostManager.isKnownHost(url)) return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            DebugLog.logThrowable(e)
        }
        return true
    }
}
