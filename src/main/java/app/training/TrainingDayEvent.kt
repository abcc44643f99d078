/*
 * Abstract base for analytics events during a training day, sending platform, app language, plan
 * id and optional day id; it sets no category itself.
 */
package app.training

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.language.AppLanguage

internal abstract class TrainingDayEvent(
    private val language: AppLanguage,
    private val planId: Int,
    private val dayId: Int?
) : AnalyticsEvent {

    override fun toBundle(): Bundle {
        return AnalyticsEvent.BundleFactory.create(this).apply {
            putString("platform", "Android")
            putString("app_language", language.lang)
            putInt("training_id", planId)
            // training_day_id is omitted when dayId is null; the subclasses here always pass a
            // non-null day.
            dayId?.run { putInt("training_day_id", this) }
        }
    }
}
