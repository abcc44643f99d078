/*
 * Analytics event base for a completed purchase, where the main event id comes from the analytics
 * store on every read. Adjust and AppsFlyer receive fixed ids, and the bundle is the interface
 * default.
 */
package app.payment

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import pl.lanvovio.dietandtraining.BaseApplication

internal abstract class AbstractPurchaseEvent : AnalyticsEvent {

    override val eventCategory: AnalyticManager.EventCategory
        get() {
            // The lookup runs on each access rather than once; if any step returns null, the main
            // id becomes empty.
            val analyticsStore = BaseApplication
                .getComponentFrom(BaseApplication.getInstance())
                ?.analyticsStore()
            return AnalyticManager.EventCategory.EventCategoryBuilder(
                eventId = analyticsStore?.getPurchaseEventId().orEmpty(),
                adjustId = "Purchase",
                appsFlyerId = "af_subscribe"
            )
        }

    override fun getBundle(): Bundle {
        return super.getBundle()
    }
}
