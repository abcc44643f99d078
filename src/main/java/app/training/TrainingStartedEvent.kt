/*
 * Training day event whose category names both type and screen Training_Started, reusing the
 * language, plan and day fields of TrainingDayEvent.
 */
package app.training

import app.analytics2.AnalyticManager
import app.language.AppLanguage

internal abstract class TrainingStartedEvent(language: AppLanguage, planId: Int, dayId: Int) :
    TrainingDayEvent(language, planId, dayId) {

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder(
            type = "Training_Started",
            screenName = "Training_Started"
        )
    }
}
