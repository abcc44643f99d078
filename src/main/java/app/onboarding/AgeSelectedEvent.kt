/*
 * Concrete event for a chosen age, passing the age to its base.
 */
package app.onboarding

class AgeSelectedEvent(age: Int) : AgeActionEvent(age)
