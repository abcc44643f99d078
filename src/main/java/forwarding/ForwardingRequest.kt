package forwarding

import android.os.Parcelable
import app.deeplink2.DeepLinkParams
import kotlinx.parcelize.Parcelize
import pricing2.PricingType

/**
 * What the pricing screen was opened for: a deep link's parameters, a pricing type, or the local
 * fallback pricing of a type.
 */
sealed class ForwardingRequest : Parcelable {

    @Parcelize
    class PricingExtract(val input: DeepLinkParams) : ForwardingRequest()

    @Parcelize
    class PricingTypeRequest(val pricingType: PricingType) : ForwardingRequest()

    @Parcelize
    class FallbackRequest(val data: PricingType) : ForwardingRequest()
}
