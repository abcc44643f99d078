/*
 * Declares the billing contract. It covers local storage of a finalized purchase and of a pending
 * checkout, and setup through init with a Listener that receives purchase, consume and fetch
 * outcomes. It also covers SKU detail queries in Rx and callback forms, and launching and decoding
 * purchases through an activity result.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.Single

interface BillingDelegate {
    companion object {
        const val RQ_CODE_PURCHASE = 7009

        const val PREF_PURCHASE_CHECKOUT = "pref_purchase_checkout"
        const val PREF_PURCHASE_FINALIZED = "pref_purchase_finalized"
    }

    fun clearPurchases()
    fun savePurchase(purchase: PurchaseModel?)
    fun getPurchase(): PurchaseModel?
    fun isPurchaseExistsLocal(): Boolean

    /**
     * The checkout slot is kept apart from the purchase stored by savePurchase, so each can be
     * cleared on its own.
     */
    fun clearPurchaseCheckout()
    fun savePurchaseCheckout(purchase: PurchaseModel?)
    fun getPurchaseCheckout(): PurchaseModel?

    fun init(context: Context, listener: Listener)

    interface Listener {
        fun onError(error: String)
        fun onPurchaseSuccess(purchase: PurchaseModel)
        fun onPurchaseFailed()
        fun onConsumeSuccess(purchase: PurchaseModel)
        fun onConsumeFailed()
        fun onSubscriptionsPurchasesFetched()
        fun onInAppPurchasesFetched()
    }

    fun destroy(listener: Listener)

    fun consumePurchase(purchases: List<PurchaseModel>)

    fun shouldConsumeInAppPurchase(): Observable<PurchaseResult>
    fun shouldConsumeSubscriptionPurchase(): Observable<PurchaseResult>

    fun getSetupFinishedListener(): ((Boolean) -> Unit)?
    fun setSetupFinishedListener(listener: ((Boolean) -> Unit)?)

    /**
     * A BehaviorSubject replays the latest setup result to late subscribers, unlike the plain
     * callback above.
     */
    fun getSetupFinishedSubject(): BehaviorSubject<Boolean>?
    fun setSetupFinishedSubject(subject: BehaviorSubject<Boolean>)

    fun getSubscriptionPurchasesListener(): ((List<PurchaseModel>) -> Unit)?
    fun setSubscriptionPurchasesListener(listener: ((List<PurchaseModel>) -> Unit)?)


    /**
     * Two forms of the same query: a Single that emits the list, or a callback whose list may be
     * null.
     */
    fun getSkuDetails(skus: List<String>): Single<List<SkuDetailsModel>>
    fun getSkuDetails(skus: List<String>, listener: SkuDetailsListener?)


    fun purchaseItem(activity: Activity, sku: String)
    fun decodePurchaseResult(requestCode: Int, data: Intent?)

    interface SkuDetailsListener {
        fun skuDetailsResponse(skuDetails: List<SkuDetailsModel>?)
    }
}
