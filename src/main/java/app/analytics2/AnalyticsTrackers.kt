/*
 * Implements AnalyticManager.Tracker for Firebase Analytics, Facebook app events and AppsFlyer,
 * with one class per AnalyticsDestination. AnalyticManager selects trackers by destination and
 * calls logEvent with a name, a parameter bundle and an optional numeric value. Each class maps
 * that value to its service's own form.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.util.Currency

/**
 * The app's own event store.
 */
class FirebaseTracker(private val firebase: FirebaseAnalytics) : AnalyticManager.Tracker {

    override val destination = AnalyticsDestination.STORE

    override fun logEvent(name: String, params: Bundle, value: Double?) {
        // Firebase takes no separate value argument, so the value is put into the passed bundle
        // itself under "value".
        value?.let { params.putDouble("value", it) }
        firebase.logEvent(name, params)
    }

    override fun setUserId(userId: String?) = firebase.setUserId(userId)

    override fun setUserProperty(name: String, value: String?) = firebase.setUserProperty(name, value)
}

/**
 * Facebook app events; a value is logged as the event's value to sum.
 */
class FacebookTracker(context: Context) : AnalyticManager.Tracker {

    private val logger = AppEventsLogger.newLogger(context)

    override val destination = AnalyticsDestination.FACEBOOK

    override fun logEvent(name: String, params: Bundle, value: Double?) {
        if (value != null) logger.logEvent(name, value, params) else logger.logEvent(name, params)
    }

    /**
     * Replaces the interface default, which logs a plain "purchase" event, with the Facebook SDK's
     * own purchase logging.
     */
    override fun logPurchase(amount: BigDecimal, currency: Currency, params: Bundle) =
        logger.logPurchase(amount, currency, params)

    override fun setUserId(userId: String?) = AppEventsLogger.setUserID(userId)

    override fun setUserProperty(name: String, value: String?) = Unit
}

/**
 * AppsFlyer in-app events; bundle values are sent as the event's values.
 */
class AppsFlyerTracker(
    private val context: Context,
    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
) : AnalyticManager.Tracker {

    override val destination = AnalyticsDestination.APPSFLYER

    override fun logEvent(name: String, params: Bundle, value: Double?) {
        val values = HashMap<String, Any>()
        // Copies each bundle entry into a map and skips null values; when a value is present, it
        // is sent as af_revenue.
        params.keySet().forEach { key -> params.get(key)?.let { values[key] = it } }
        value?.let { values["af_revenue"] = it }
        appsFlyer.logEvent(context, name, values)
    }

    override fun setUserId(userId: String?) = appsFlyer.setCustomerUserId(userId)

    override fun setUserProperty(name: String, value: String?) = Unit
}
