/*
 * Analytics event base for a cancelled purchase that sends "Purchase_Cancel" as main and Adjust
 * id; no AppsFlyer id is passed, so that parameter keeps its default.
 */
package app.payment

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

internal abstract class AbstractPurchaseCancelEvent : AnalyticsEvent {

    override val eventCategory: AnalyticManager.EventCategory
        get() = AnalyticManager.EventCategory.EventCategoryBuilder(
            eventId = "Purchase_Cancel",
            adjustId = "Purchase_Cancel"
        )

    override fun getBundle(): Bundle {
        return super.getBundle()
    }
}
