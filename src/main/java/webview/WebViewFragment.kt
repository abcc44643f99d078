package webview

import androidx.core.os.bundleOf
import pl.lanvovio.dietandtraining.core.model.Url

/**
 * A web page of the app: a web tab, or a page opened over the other screens. The arguments are
 * the ones BaseWebViewFragment reads.
 */
class WebViewFragment : BaseWebViewFragment() {

    companion object {

        private const val ARG_URL = "ARG_URL"
        private const val ARG_ENDPOINT = "ARG_ENDPOINT"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_HIDE_TOOLBAR = "ARG_HIDE_TOOLBAR"
        private const val ARG_IS_MODAL = "ARG_IS_MODAL"

        /**
         * A web tab: the page at [url], with no back button.
         */
        fun newInstance(url: Url): WebViewFragment = create(url.value, null, ModalMode.NONE)

        /**
         * The page at [url] over the app; with [hideToolbar] it fills the screen.
         */
        fun createForUrl(url: Url, hideToolbar: Boolean): WebViewFragment = WebViewFragment().apply {
            arguments = bundleOf(
                ARG_URL to url.value,
                ARG_HIDE_TOOLBAR to hideToolbar,
                ARG_IS_MODAL to ModalMode.BACK,
            )
        }

        /**
         * A page of the app's web front, given by its path on the current host.
         */
        fun createForEndpoint(
            endpoint: String,
            title: String?,
            modalMode: ModalMode = ModalMode.BACK
        ): WebViewFragment = WebViewFragment().apply {
            arguments = bundleOf(
                ARG_ENDPOINT to endpoint,
                ARG_TITLE to title,
                ARG_IS_MODAL to modalMode,
            )
        }

        fun create(url: String, title: String?, modalMode: ModalMode): WebViewFragment =
            WebViewFragment().apply {
                arguments = bundleOf(
                    ARG_URL to url,
                    ARG_TITLE to title,
                    ARG_IS_MODAL to modalMode,
                )
            }
    }
}
