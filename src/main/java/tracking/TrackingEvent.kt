/*
 * Screen-view analytics events that share one location-based category and a program_id entry in
 * the bundle. Each subclass fixes its location string, and the language variant adds one more
 * entry on top of the shared bundle.
 */
package tracking

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent
import app.language.AppLanguage

/**
 * Screen views of the program announcements, each with the program shown.
 */
sealed class TrackingEvent(private val location: String, private val programId: Int) : AnalyticsEvent {

    override fun toEvent(): EventCategory = EventCategory.LocationParams(location)

    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putInt("program_id", programId)
        return bundle
    }

    class PlanScreen(programId: Int) : TrackingEvent("plan_details", programId)

    class LanguagePlanScreen(private val language: AppLanguage, programId: Int) :
        TrackingEvent("plan_details_language", programId) {

        override fun toBundle(): Bundle {
            // Calls super first so that program_id stays in the bundle next to the language.
            val bundle = super.toBundle()
            // The enum name is lowercased, so an entry named EN is sent as en.
            bundle.putString("language", language.name.lowercase())
            return bundle
        }
    }

    class TrainingSettingsScreen(programId: Int) : TrackingEvent("training_settings", programId)
}
