/*
 * Concrete event for a gender choice, passing the female flag to its base.
 */
package app.onboarding

class GenderSelectedEvent(female: Boolean) : GenderActionEvent(female)
