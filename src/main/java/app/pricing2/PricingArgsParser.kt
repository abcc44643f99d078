package app.pricing2

import javax.inject.Inject
import app.deeplink2.DeepLinkKey
import app.deeplink2.DeepLinkParams
import app.deeplink2.GenericBase
import pricing2.PricingType

/**
 * Parses [DeepLinkParams] into a [PricingRequest].
 */
class PricingArgsParser @Inject constructor() : GenericBase<PricingArgsParser.PricingRequest>() {

    /**
     * Null params are accepted and give a null ID with the PRICING fallback.
     */
    fun parse(params: DeepLinkParams?): PricingRequest = PricingRequest(
        pricingId = parsePricingId(params),
        fallbackType = parseFallbackType(params),
    )

    /**
     * Returns the ID parameter, or null when there are no params.
     */
    private fun parsePricingId(params: DeepLinkParams?): String? = params
        ?.getParam(DeepLinkKey.RouteParam.ID)

    /**
     * Maps the fallback type parameter to a [PricingType]; missing or unknown values give PRICING.
     */
    private fun parseFallbackType(params: DeepLinkParams?): PricingType = when (params?.getParam(DeepLinkKey.RouteParam.FALLBACK_TYPE)) {
        "pricelist" -> PricingType.PRICING
        "so" -> PricingType.SO
        "live" -> PricingType.LIVE
        else -> PricingType.PRICING
    }

    /**
     * Pricing ID and fallback type parsed from the params.
     */
    class PricingRequest(val pricingId: String?, val fallbackType: PricingType)

    /**
     * An empty companion still allows extension functions on PricingArgsParser.Companion.
     */
    companion object
}
