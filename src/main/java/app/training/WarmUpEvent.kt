package app.training

import app.analytics2.AnalyticManager
import app.language.AppLanguage

/**
 * Warm-up variant of TrainingDayEvent; a non-null dayId always yields training_day_id.
 */
internal abstract class WarmUpEvent(language: AppLanguage, planId: Int, dayId: Int) :
    TrainingDayEvent(language, planId, dayId) {

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder(type = "Training_Warm_Up")
    }
}
