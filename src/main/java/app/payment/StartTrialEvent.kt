/*
 * Singleton instance of the start-trial event, with no overrides.
 */
package app.payment

internal object StartTrialEvent : AbstractStartTrialEvent()
