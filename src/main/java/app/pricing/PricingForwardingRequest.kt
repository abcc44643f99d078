package app.pricing

import app.deeplink2.DeepLinkParams

/**
 * Why the pricing screen is opened on the way in; the start screen forwards it there.
 */
sealed class PricingForwardingRequest {

    /** A pricing deep link opened the app. */
    data class FromDeepLink(val params: DeepLinkParams) : PricingForwardingRequest()
}
