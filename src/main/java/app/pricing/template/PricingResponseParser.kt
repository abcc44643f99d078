/*
 * Parses a prices query result into PricingData, picking a builder by the response's template
 * identifier. An error variant is thrown as a PricingException built from its name and
 * description. A null price list, or a response that is neither error nor price list, also ends in
 * a PricingException.
 */
package app.pricing.template

import javax.inject.Inject
import pricing3.PricingData
import app.pricing4.PricesQuery
import logging.DebugLog
import pl.lanvovio.dietandtraining.pricing.data.pricing.data.PricingException

class PricingResponseParser @Inject constructor() {

    /**
     * An unknown identifier throws, passing the fallback pricing address along with the exception.
     */
    private fun findBuilder(templateId: String, fallbackId: String?): PricingBuilder {

        DebugLog.log("find template data builder for templateId: $templateId")
        return when (templateId) {
            "so202211" -> SoPricingBuilder()
            "regular202211" -> RegularPricingBuilder()
            else -> throw PricingException("Unknown template identifier", fallbackId)
        }
    }

    fun parse(pricingId: String, data: PricesQuery.Data?): PricingData {

        val templateData = data?.priceList?.let { response ->

            response.asError?.let {
                throw PricingException(it.name + ":" + it.description)
            }

            response.asPriceList?.let {
                findBuilder(it.templateId, it.fallbackPricingAddress).build(pricingId, it)
            }
        }

        return templateData
            ?: throw PricingException("Cannot parse response as price list")
    }
}
