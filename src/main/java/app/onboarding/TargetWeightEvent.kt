/*
 * Concrete target-weight tap event using the base class's bundle and category unchanged.
 */
package app.onboarding

class TargetWeightEvent(value: Int, unit: String) :
  AbstractTargetWeightEvent(value, unit)
