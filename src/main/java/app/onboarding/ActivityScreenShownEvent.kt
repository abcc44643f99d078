/*
 * One shared instance of the Activity screen event, carrying no extra data.
 */
package app.onboarding

object ActivityScreenShownEvent : ActivityScreenEvent()
