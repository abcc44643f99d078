/*
 * Abstract AnalyticsEvent base adding no members; SignInAnalyticsEvent overrides its event
 * category.
 */
package app.login

import app.analytics2.AnalyticsEvent

abstract class BaseAnalyticsEvent : AnalyticsEvent
