package app.analytics2

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory

/**
 * An event handed to [AnalyticManager]: a category that names it for each destination, and a
 * bundle of parameters.
 *
 * Events written for the app's several generations name these two members differently (toEvent,
 * category, getEvent, ... and toBundle, bundle, getBundle, ...). An event overrides one of each;
 * [BundleFactory.categoryOf] and [defaultBundle] find whichever it overrides.
 */
interface AnalyticsEvent {

    val eventCategory: EventCategory? get() = null

    fun toEvent(): EventCategory? = null

    fun category(): EventCategory? = null

    fun eventCategory(): EventCategory? = null

    fun getCategory(): EventCategory? = null

    fun getEvent(): EventCategory? = null

    fun getEventData(): EventCategory? = null

    // The bundle names form one chain, so the outermost call reaches the one an event overrides.

    fun defaultBundle(): Bundle = getBundle()

    fun getBundle(): Bundle = bundle()

    fun bundle(): Bundle = properties()

    fun properties(): Bundle = createBundle()

    fun createBundle(): Bundle = toBundle()

    fun toBundle(): Bundle = BundleFactory.create(this)

    object BundleFactory {

        /**
         * The base bundle every event starts from. An event whose category is a location carries
         * that location under "location".
         */
        fun create(event: AnalyticsEvent): Bundle {
            val bundle = Bundle()
            (categoryOf(event) as? EventCategory.LocationParams)?.location?.let {
                bundle.putString("location", it)
            }
            return bundle
        }

        fun categoryOf(event: AnalyticsEvent): EventCategory? =
            event.eventCategory
                ?: event.toEvent()
                ?: event.category()
                ?: event.eventCategory()
                ?: event.getCategory()
                ?: event.getEvent()
                ?: event.getEventData()
    }
}
