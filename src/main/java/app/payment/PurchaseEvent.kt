/*
 * Singleton instance of the purchase event, with no overrides.
 */
package app.payment

internal object PurchaseEvent : AbstractPurchaseEvent()
