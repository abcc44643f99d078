/*
 * Contract for turning one price list response into PricingData for a template.
 */
package app.pricing.template

import pricing3.PricingData
import app.pricing4.PricesQuery

interface PricingBuilder {

    fun build(pricingId: String, item: PricesQuery.AsPriceList): PricingData
}
