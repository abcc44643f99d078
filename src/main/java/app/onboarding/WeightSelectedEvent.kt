/*
 * Concrete event for a chosen weight, passing the weight and its unit to the base.
 */
package app.onboarding

class WeightSelectedEvent(weight: Int, unit: String) : WeightActionEvent(weight, unit)
