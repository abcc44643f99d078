/*
 * Concrete event for a chosen goal, passing the goal number to its base.
 */
package app.onboarding

class GoalSelectedEvent(goal: Int) : GoalActionEvent(goal)
