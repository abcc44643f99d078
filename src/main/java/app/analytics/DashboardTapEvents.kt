/*
 * Dashboard tap and view events: a base event sends a fixed action string and the location
 * Dashboard under the user_action category, and each subclass only supplies its action. The
 * training-day tap also adds the workout, the program and whether it was completed.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent

/**
 * A tap on one of the dashboard's modules; action names the tapped element.
 */
open class DashboardTapEvent(private val action: String) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        // The interface default is empty for this builder category, so only the keys below are
        // sent.
        val bundle = super.toBundle()
        bundle.putString("action", action)
        bundle.putString("location", "Dashboard")
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }
}

/**
 * A single shared instance, since it carries no per-event data.
 */
object DashboardViewEvent : DashboardTapEvent("view-dashboard")

class ProfileTapEvent : DashboardTapEvent("tap-profile")

class TrainingPlanListTapEvent : DashboardTapEvent("tap-training-plan-list")

class TrainingPlanListSingleTapEvent : DashboardTapEvent("tap-single-workouts")

class RestDayBalanceTapEvent : DashboardTapEvent("tap-rest-day-balance")

class TrainingDayTapEvent(
    private val workoutId: Int?,
    private val programId: Int?,
    private val isCompleted: Boolean
) : DashboardTapEvent("tap-training-day") {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        // Null ids are left out of the bundle rather than sent, while completed is always sent.
        workoutId?.let { bundle.putInt("workout_ID", it) }
        programId?.let { bundle.putInt("program_ID", it) }
        bundle.putBoolean("completed", isCompleted)
        return bundle
    }
}

class DietPlanTapEvent : DashboardTapEvent("tap-diet-plan")

class ShoppingListTapEvent : DashboardTapEvent("tap-shopping-list")

class FastingTapEvent : DashboardTapEvent("tap-fasting")

class SleepTapEvent : DashboardTapEvent("tap-sleep")

class BalanceTapEvent : DashboardTapEvent("tap-balance")

class MeditationTapEvent : DashboardTapEvent("tap-meditation")
