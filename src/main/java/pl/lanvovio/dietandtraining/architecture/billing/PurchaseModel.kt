/*
 * Holds one purchase record: only sku is required, and the others default to null, false or -1;
 * subscriptionId, currency, price and priceMillis can change later.
 */
package pl.lanvovio.dietandtraining.architecture.billing

data class PurchaseModel(
    val sku: String,
    val purchaseToken: String? = null,
    val transactionId: String? = null,
    val isAutoRenewing: Boolean = false,
    val purchaseTime: Long = -1,
    var subscriptionId: String? = null,
    val applicationId: String? = null,
    val purchaseState: Int? = null,
    var currency: String? = null,
    var price: Double? = null,
    var priceMillis: Long? = null,
    val country: String? = null,
)
