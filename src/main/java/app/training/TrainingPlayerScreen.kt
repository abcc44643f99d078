/*
 * Screen-view event for the training player, reported through LocationParams. Unlike the other
 * screen events here, training_id is stored as an Int rather than a string.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.LocationParams
import app.analytics2.AnalyticsEvent

abstract class TrainingPlayerScreen(private val programId: Int) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putInt("training_id", programId)
        return bundle
    }

    override fun getEvent(): EventCategory {
        return LocationParams("TrainingPlayer")
    }
}
