/*
 * Analytics event base for starting checkout, where the main event id is read from the app's
 * analytics store each time eventCategory is accessed. The AppsFlyer and Adjust ids are fixed
 * strings, and getBundle adds no extra parameters.
 */
package app.payment

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import pl.lanvovio.dietandtraining.BaseApplication

internal abstract class AbstractInitiatedCheckoutEvent : AnalyticsEvent {

    override val eventCategory: AnalyticManager.EventCategory
        get() {
            // If the app component or its store is unavailable, the safe calls yield null and
            // orEmpty turns the main id into an empty string.
            val analyticsStore = BaseApplication
                .getComponentFrom(BaseApplication.getInstance())
                ?.analyticsStore()
            return AnalyticManager.EventCategory.EventCategoryBuilder(
                eventId = analyticsStore?.getInitiatedCheckoutEventId().orEmpty(),
                appsFlyerId = "af_initiated_checkout",
                adjustId = "fb_mobile_initiated_checkout"
            )
        }

    override fun getBundle(): Bundle {
        return super.getBundle()
    }
}
