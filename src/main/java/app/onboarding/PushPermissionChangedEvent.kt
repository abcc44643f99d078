/*
 * Concrete event for a push permission choice, passing the enabled flag to its base.
 */
package app.onboarding

class PushPermissionChangedEvent(enabled: Boolean) : PushPermissionActionEvent(enabled)
