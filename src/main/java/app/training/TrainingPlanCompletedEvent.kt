package app.training

import app.analytics2.AnalyticManager
import app.language.AppLanguage

/**
 * Plan-wide variant of TrainingDayEvent: no day id, so training_day_id is never sent.
 */
internal abstract class TrainingPlanCompletedEvent(language: AppLanguage, planId: Int) :
    TrainingDayEvent(language, planId, null) {

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder(type = "Training_Plan_Completed")
    }
}
