/*
 * Singleton instance of the purchase-cancel event, with no overrides.
 */
package app.payment

internal object PurchaseCancelEvent : AbstractPurchaseCancelEvent()
