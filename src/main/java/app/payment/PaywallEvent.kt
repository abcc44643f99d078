/*
 * Analytics event under the "Pricelist" location category, whose bundle starts from the default
 * and adds the paywall name and information strings given at construction.
 */
package app.payment

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

class PaywallEvent(
    private val paywallName: String,
    private val information: String,
) : AnalyticsEvent {

    override val eventCategory: AnalyticManager.EventCategory
        get() = AnalyticManager.EventCategory.LocationParams("Pricelist")

    override fun getBundle(): Bundle {
        return super.getBundle().apply {
            putString("paywall_name", paywallName)
            putString("information", information)
        }
    }
}
