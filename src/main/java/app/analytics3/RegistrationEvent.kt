/*
 * Base class holding three fixed registration event names that subclasses combine into a category.
 */
package app.analytics3

import app.analytics2.AnalyticsEvent

abstract class RegistrationEvent : AnalyticsEvent {

    val eventName = "sign_up"

    val facebookEventName = "fb_mobile_complete_registration"

    val appsFlyerEventName = "af_complete_registration"

    companion object
}
