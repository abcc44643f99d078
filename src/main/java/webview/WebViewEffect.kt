package webview

import pl.lanvovio.dietandtraining.webview.model.PostMessage as WebMessage

/**
 * One-off messages between the web pages and the native screens of the same activity.
 */
sealed class WebViewEffect {
    class ViewDestroyed(val url: String) : WebViewEffect()
    class UrlChanged(val url: String) : WebViewEffect()
    class PostMessage(val message: WebMessage) : WebViewEffect()
    object Refresh : WebViewEffect()
}
