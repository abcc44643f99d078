/*
 * Singleton login analytics event that inherits the fixed "Login" location-parameter category
 * unchanged.
 */
package app.login

object LoginAnalyticsEvent: BaseLoginAnalyticsEvent()
