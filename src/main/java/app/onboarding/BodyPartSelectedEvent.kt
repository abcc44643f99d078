/*
 * Concrete event for a tapped body part, passing its number to the base.
 */
package app.onboarding

class BodyPartSelectedEvent(bodyPart: Int) : BodyActionEvent(bodyPart)
