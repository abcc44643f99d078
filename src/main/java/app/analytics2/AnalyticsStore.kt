package app.analytics2

import android.content.Context

/**
 * The analytics service's own names for purchase parameters and events, and the identifiers it
 * keeps for the user and the device (analytics.firebase.FirebaseAnalyticsStore for Firebase).
 */
interface AnalyticsStore {

    val currencyKey: String

    val priceKey: String

    val transactionIdKey: String

    /** The user id the analytics service knows this user by, when it has one. */
    val userId: String?

    fun getPurchaseEventId(): String

    fun getInitiatedCheckoutEventId(): String

    /**
     * The device's advertising id; blocks, so call it off the main thread. Null when the user
     * opted out or the service is missing.
     */
    fun advertisingId(context: Context): String?
}
