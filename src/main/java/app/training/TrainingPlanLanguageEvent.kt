/*
 * Fixed analytics payload for saving a plan's training language: the base bundle gets a constant
 * action and location, with no ids, under the user_action category, so every instance sends the
 * same values.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

/**
 * Tap on saving the training language settings of a plan.
 */
abstract class TrainingPlanLanguageEvent : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-training_plan_language")
        bundle.putString("location", "TrainingSettings")
        return bundle
    }

    override fun getEvent(): EventCategory {
        return EventCategoryBuilder("user_action")
    }
}
