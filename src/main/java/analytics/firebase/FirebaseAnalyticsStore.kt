package analytics.firebase

import android.content.Context
import app.analytics2.AnalyticsStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics' names for the purchase events and their parameters.
 */
class FirebaseAnalyticsStore(private val firebase: FirebaseAnalytics) : AnalyticsStore {

    override val currencyKey: String = "currency"

    override val priceKey: String = "value"

    override val transactionIdKey: String = "transaction_id"

    /** Firebase does not hand the user id it was given back to the app. */
    override val userId: String? = null

    override fun getPurchaseEventId(): String = "purchase"

    override fun getInitiatedCheckoutEventId(): String = "begin_checkout"

    override fun advertisingId(context: Context): String? = try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        if (info.isLimitAdTrackingEnabled) null else info.id
    } catch (unavailable: Exception) {
        // No Google Play services, or the id could not be read.
        null
    }
}
