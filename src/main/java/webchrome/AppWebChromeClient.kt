package webchrome

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Passes full-screen video and file choosing to the activity when it can do them; without a host
 * the page is told at once that nothing was shown or chosen.
 */
class AppWebChromeClient(private val host: Host?) : WebChromeClient() {

    interface Host {
        fun showCustomView(view: View, callback: CustomViewCallback)
        fun hideCustomView()
        fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        host?.showCustomView(view, callback) ?: callback.onCustomViewHidden()
    }

    override fun onHideCustomView() {
        host?.hideCustomView()
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean = host?.showFileChooser(filePathCallback, fileChooserParams) ?: false
}
