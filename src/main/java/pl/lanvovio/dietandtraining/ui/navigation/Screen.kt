/*
 * Base type for navigation requests. Each subclass carries the data for one destination, and its
 * open properties tell the navigator how to animate, whether back is enabled and whether to push
 * the destination onto the back stack.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import android.content.Intent
import app.deeplink2.DeepLinkParams
import app.pricing.model.PricingType
import webview.BaseWebViewFragment as WebViewDialog

/** The name the screen classes beside this one give the transition. */
typealias Animation2 = Screen.Animation

abstract class Screen {
    /**
     * Defaults: no animation, back disabled, and the destination added to the back stack.
     * Subclasses override only what differs.
     */
    open val animation: Animation = Animation.NONE
    open val isBackEnabled: Boolean = false
    open val shouldAddToBackStack: Boolean = true

    enum class Animation {
        SLIDE_UP, SLIDE_LEFT, NONE
    }


    data class Main(
        val tab: String? = null,
        val subscreen: String? = null,
        val itemId: String? = null,
        val deepLinkParams: DeepLinkParams? = null,
    ) : Screen() {
        override val animation: Animation = Animation.SLIDE_LEFT
        override val isBackEnabled: Boolean = true
    }

    data class Start(
        val action: PricingType? = null,
        val params: DeepLinkParams? = null,
    ) : Screen() {
        override val animation: Animation = Animation.SLIDE_LEFT
        override val isBackEnabled: Boolean = true
    }

    object Pricing : Screen()

    data class External(val intent: Intent) : Screen()

    data class SwitchMainTab(val tab: String) : Screen()

    /**
     * Plain URL web views slide in from the left but are never put on the back stack.
     */
    data class WebView(val url: String) : Screen() {
        override val animation: Animation = Animation.SLIDE_LEFT
        override val shouldAddToBackStack: Boolean = false
    }

    data class WebViewWithEndpoint(
        val endpoint: String,
        val title: String,
        val menuIcon: WebViewDialog.ModalMode = WebViewDialog.ModalMode.BACK,
        override val animation: Animation = Animation.SLIDE_LEFT
    ) : Screen() {
        override val shouldAddToBackStack: Boolean = false
    }
}
