/*
 * Analytics event sent each time a reason is tapped, before any feedback is submitted. It adds the
 * tap action and the reason code to the base bundle.
 */
package talbero

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent
import talbero.TalbeRoReason.DISLIKE
import talbero.TalbeRoReason.EASY
import talbero.TalbeRoReason.EXPLORE
import talbero.TalbeRoReason.HARD
import talbero.TalbeRoReason.OTHER

class ReasonFeedbackEvent(private val reason: TalbeRoReason) : AnalyticsEvent {

    override fun eventCategory() = EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle {
        return super.bundle().apply {
            putString(
                "action",
                "tap-workout_pause_feedback"
            )
            putInt(
                "workout_pause_feedback",
                when (reason){
                    EASY -> 0
                    HARD -> 1
                    DISLIKE -> 2
                    EXPLORE -> 3
                    OTHER -> 4
                }
            )
        }
    }
}
