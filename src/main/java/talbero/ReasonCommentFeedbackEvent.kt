/*
 * Analytics event sent when feedback is submitted. On top of the base bundle, it carries the
 * action name, the chosen reason as a number and the comment text.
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

class ReasonCommentFeedbackEvent(
    private val reason: TalbeRoReason,
    private val comment: String,
) : AnalyticsEvent {

    override fun eventCategory() = EventCategory.EventCategoryBuilder("user_action")

    override fun bundle(): Bundle {
        return super.bundle().apply {
            putString(
                "action",
                "tap-workout_pause_feedback_send"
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
            putString("workout_comment", comment)
        }
    }
}
