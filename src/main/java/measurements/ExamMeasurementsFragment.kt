package measurements

import androidx.fragment.app.Fragment
import app.network.EndpointPathsSingleton
import webview.BaseWebViewFragment
import webview.WebViewFragment
import webview.WebViewFragmentListener

/**
 * An article opened from the profile, shown as a web page; without an address it shows the
 * measurements page of the web front.
 */
class ExamMeasurementsFragment private constructor() {

    /** The host of the page receives its web callbacks. */
    interface Listener : WebViewFragmentListener

    companion object {
        fun create(url: String?): Fragment =
            if (url != null) WebViewFragment.create(url, null, BaseWebViewFragment.ModalMode.BACK)
            else WebViewFragment.createForEndpoint(EndpointPathsSingleton.measurementsPath(), null)
    }
}
