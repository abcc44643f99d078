package app.analytics2

import android.app.Activity
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Hands analytics events to the analytics services. Each service is a [Tracker] added at start-up;
 * an event goes to every tracker its category has a name for. With no tracker added, events are
 * only written to the debug log.
 */
@Singleton
class AnalyticManager @Inject constructor() {

    /**
     * One analytics service (Firebase, Facebook app events, AppsFlyer).
     */
    interface Tracker {
        val destination: AnalyticsDestination

        fun logEvent(name: String, params: Bundle, value: Double?)

        fun logPurchase(amount: BigDecimal, currency: Currency, params: Bundle) {
            params.putString("currency", currency.currencyCode)
            logEvent("purchase", params, amount.toDouble())
        }

        fun setUserId(userId: String?)

        fun setUserProperty(name: String, value: String?)
    }

    private val trackers = CopyOnWriteArrayList<Tracker>()

    fun addTracker(tracker: Tracker) {
        trackers.addIfAbsent(tracker)
    }

    /**
     * Sends the event to every destination its category names.
     */
    fun logEvent(activity: Activity? = null, event: AnalyticsEvent, bundle: Bundle? = null) {
        val category = AnalyticsEvent.BundleFactory.categoryOf(event)
        if (category == null) {
            Timber.w("Analytics event %s has no category", event.javaClass.simpleName)
            return
        }
        val params = Bundle(bundle ?: event.defaultBundle())
        activity?.let { params.putString(SCREEN_CLASS, it.javaClass.simpleName) }
        AnalyticsDestination.values().forEach { dispatch(it, category, params, null) }
    }

    fun track(activity: Activity?, payload: AnalyticsEvent, bundle: Bundle) {
        logEvent(activity, payload, bundle)
    }

    fun track(event: AnalyticsEvent, properties: Bundle) {
        logEvent(null, event, properties)
    }

    fun logEvent(destination: AnalyticsDestination, eventCategory: EventCategory, bundle: Bundle) {
        dispatch(destination, eventCategory, bundle, null)
    }

    fun logEventWithValue(
        destination: AnalyticsDestination,
        eventCategory: EventCategory,
        bundle: Bundle,
        value: Double
    ) {
        dispatch(destination, eventCategory, bundle, value)
    }

    /**
     * Purchases are reported to Facebook's purchase event.
     */
    fun logPurchaseAmount(priceValue: BigDecimal, currency: Currency, bundle: Bundle) {
        Timber.d("Analytics purchase %s %s %s", priceValue, currency, bundle)
        trackers.filter { it.destination == AnalyticsDestination.FACEBOOK }
            .forEach { it.logPurchase(priceValue, currency, Bundle(bundle)) }
    }

    fun trackScreen(activity: Activity?, screenName: String?) {
        val params = Bundle()
        params.putString(SCREEN_NAME, screenName)
        activity?.let { params.putString(SCREEN_CLASS, it.javaClass.simpleName) }
        dispatch(AnalyticsDestination.STORE, EventCategory.Screen(screenName), params, null)
    }

    fun setUserId(userId: Any?) {
        trackers.forEach { it.setUserId(userId?.toString()) }
    }

    fun setUserProperty(name: String, value: String?) {
        trackers.forEach { it.setUserProperty(name, value) }
    }

    fun setProperty(name: String, value: String?) {
        setUserProperty(name, value)
    }

    private fun dispatch(destination: AnalyticsDestination, category: EventCategory, bundle: Bundle, value: Double?) {
        val name = category.nameFor(destination) ?: return
        val params = Bundle(bundle).apply { putAll(category.params()) }
        Timber.d("Analytics %s %s %s", destination, name, params)
        trackers.filter { it.destination == destination }.forEach { it.logEvent(name, params, value) }
    }

    /**
     * What an event is: the name it is sent under at each destination, and the parameters the
     * category itself adds.
     */
    sealed class EventCategory {

        /** The event's name at the destination, or null when it is not sent there. */
        abstract fun nameFor(destination: AnalyticsDestination): String?

        open fun params(): Bundle = Bundle()

        /**
         * An event with its own name for each service. [type] is another name for [eventId], the
         * app store's name; a builder with no name is a user action.
         */
        class EventCategoryBuilder(
            val eventId: String? = null,
            val adjustId: String? = null,
            val appsFlyerId: String? = null,
            val type: String? = null,
            val screenName: String? = null,
        ) : EventCategory() {

            override fun nameFor(destination: AnalyticsDestination): String? = when (destination) {
                AnalyticsDestination.STORE -> (type ?: eventId)?.takeIf { it.isNotEmpty() } ?: USER_ACTION
                AnalyticsDestination.FACEBOOK -> adjustId?.takeIf { it.isNotEmpty() }
                AnalyticsDestination.APPSFLYER -> appsFlyerId?.takeIf { it.isNotEmpty() }
            }

            override fun params(): Bundle = Bundle().apply {
                screenName?.let { putString(SCREEN_NAME, it) }
            }
        }

        /**
         * A screen view at a location of the app.
         */
        open class LocationParams(val location: String?) : EventCategory() {

            override fun nameFor(destination: AnalyticsDestination): String? =
                if (destination == AnalyticsDestination.STORE) SCREEN_VIEW else null

            override fun params(): Bundle = Bundle().apply {
                location?.let { putString(SCREEN_NAME, it) }
            }
        }

        class Screen(name: String?) : LocationParams(name)

        /**
         * An event sent to the app store under a name of its own.
         */
        open class BasicEventCategory(val name: String) : EventCategory() {

            override fun nameFor(destination: AnalyticsDestination): String? =
                if (destination == AnalyticsDestination.STORE) name else null
        }

        class Custom(name: String) : BasicEventCategory(name)

        class UserAction(name: String = USER_ACTION) : BasicEventCategory(name)

        class Action(name: String = USER_ACTION) : BasicEventCategory(name)

        class Event(name: String = USER_ACTION) : BasicEventCategory(name)
    }

    companion object {
        const val USER_ACTION = "user_action"
        const val SCREEN_VIEW = "screen_view"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }
}
