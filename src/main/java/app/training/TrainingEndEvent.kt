package app.training

import app.analytics2.AnalyticManager
import app.language.AppLanguage

/**
 * End variant of TrainingDayEvent; a non-null dayId means training_day_id is always sent.
 */
internal abstract class TrainingEndEvent(language: AppLanguage, planId: Int, dayId: Int) :
    TrainingDayEvent(language, planId, dayId) {

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder(type = "Training_End")
    }
}
