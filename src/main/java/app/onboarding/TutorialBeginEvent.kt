/*
 * Base for the analytics event that marks the start of onboarding, with a category built from the
 * user id and fixed names.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import pl.lanvovio.dietandtraining.BaseApplication

abstract class TutorialBeginEvent : AnalyticsEvent {

    /**
     * The user id is read from the application component's analytics store each time this is
     * called. If the component or the store is null, an empty string is passed instead.
     */
    override fun eventCategory(): AnalyticManager.EventCategory =
            AnalyticManager.EventCategory.EventCategoryBuilder(
                    BaseApplication.getComponentFrom(BaseApplication.getInstance())?.analyticsStore()?.userId ?: "",
                    "CustomizeProduct", "tutorial_begin"
            )

    override fun bundle(): Bundle = super.bundle()

}
