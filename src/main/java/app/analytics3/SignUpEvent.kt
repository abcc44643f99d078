/*
 * Singleton registration event whose category bundles the inherited names in the order eventName,
 * facebookEventName, appsFlyerEventName.
 */
package app.analytics3

import app.analytics2.AnalyticManager

object SignUpEvent : RegistrationEvent() {

    override fun category(): AnalyticManager.EventCategory {
        return AnalyticManager.EventCategory.EventCategoryBuilder(
            eventName,
            facebookEventName,
            appsFlyerEventName
        )
    }
}
