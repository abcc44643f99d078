package webchrome

import android.view.View
import android.webkit.WebChromeClient

/**
 * Lets a web page's video go fullscreen: the page's custom view is handed to the host screen,
 * which shows it over everything else until the page leaves fullscreen.
 */
open class FullscreenChromeClient(private val listener: Listener?) : WebChromeClient() {

    interface Listener {
        fun onEnterFullscreen(view: View?)

        fun onCloseFullscreen(view: View)
    }

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        listener?.onEnterFullscreen(view)
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        customView = null
        listener?.onCloseFullscreen(view)
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
