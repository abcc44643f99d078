/*
 * Concrete event for a tapped activity, passing the activity number to its base.
 */
package app.onboarding

class ActivitySelectedEvent(activity: Int) : ActivityActionEvent(activity)
