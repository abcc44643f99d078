/*
 * Lists the requests a web page can send to the app, one subclass per kind. The objects carry no
 * data, and the classes carry the page's arguments, many of them nullable, for whoever handles the
 * request.
 */
package intents

import refresh.RefreshDataModule

/**
 * What a web page asks of the app through AndroidWebInterface.
 */
sealed class WebViewIntent {
    object RequestAppInfo : WebViewIntent()
    object ForcedLogout : WebViewIntent()
    object CloseModal : WebViewIntent()
    class TitleChanged(val title: String?) : WebViewIntent()
    class RefreshData(val module: RefreshDataModule) : WebViewIntent()
    class OpenModal(val path: String?, val target: String?, val modalVariant: String?) : WebViewIntent()
    class OpenOAuth(val url: String, val provider: String?) : WebViewIntent()
    class ShowToast(val content: String, val buttonText: String?, val buttonUrl: String?) : WebViewIntent()
    class OpenBottomSheet(val type: String?) : WebViewIntent()
    class PullToRefresh(val isOnTop: Boolean) : WebViewIntent()
}
