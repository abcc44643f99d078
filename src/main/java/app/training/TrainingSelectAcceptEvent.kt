/*
 * Reports that a training selection was accepted, under the basic TrainingSelectAccept category,
 * adding only training_id to the inherited bundle.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class TrainingSelectAcceptEvent(private val programId: Int) : AnalyticsEvent {
    override fun toBundle(): Bundle = super.toBundle().apply { putInt("training_id", programId) }

    override fun toEvent(): AnalyticManager.EventCategory =
        AnalyticManager.EventCategory.BasicEventCategory("TrainingSelectAccept")
}
