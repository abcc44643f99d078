package webview

import android.content.Context
import androidx.annotation.StringRes
import app.network.EndpointPathsSingleton
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity

/**
 * The legal pages shown beside a purchase or a sign-up, each under its path on the web front.
 */
enum class LegalPage(val path: String, @StringRes val titleRes: Int) {
    TERMS(EndpointPathsSingleton.termsOfServicePath(), R.string.terms_link_title),
    POLICY(EndpointPathsSingleton.privacyPolicyPath(), R.string.privacy_link_title),
    PAYMENT(EndpointPathsSingleton.paymentInfoPath(), R.string.payment_link_title)
}

/**
 * Does nothing without a context, e.g. from a detached fragment.
 */
fun openPage(page: LegalPage, context: Context?) {
    context?.startActivity(WebViewActivity.createIntent(context, page))
}
