package billing

import javax.inject.Inject
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel

/**
 * Keeps what the store last reported as owned, per product type, and turns store purchases into
 * the app's PurchaseModel.
 */
class SubscriptionsHelper @Inject constructor() {
    private val owned = mutableMapOf<String, List<PurchaseModel>>()

    @Synchronized
    fun update(skuType: String, purchases: List<Purchase>) {
        owned[skuType] = purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map(::toModel)
    }

    @Synchronized
    fun owned(skuType: String): List<PurchaseModel> = owned[skuType].orEmpty()

    @Synchronized
    fun clear() = owned.clear()

    /**
     * Subscriptions carry their product id also as subscriptionId, which the backend's activation
     * call takes.
     */
    fun toModel(purchase: Purchase): PurchaseModel = PurchaseModel(
        sku = purchase.skus.first(),
        purchaseToken = purchase.purchaseToken,
        transactionId = purchase.orderId,
        isAutoRenewing = purchase.isAutoRenewing,
        purchaseTime = purchase.purchaseTime,
        subscriptionId = purchase.skus.first().takeIf { purchase.isAutoRenewing },
        applicationId = purchase.packageName,
        purchaseState = purchase.purchaseState,
    )

    companion object {
        val SKU_TYPES = listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)
    }
}
