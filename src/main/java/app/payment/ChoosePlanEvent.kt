/*
 * Singleton instance of the choose-plan event, with no overrides.
 */
package app.payment

internal object ChoosePlanEvent : AbstractChoosePlanEvent()
