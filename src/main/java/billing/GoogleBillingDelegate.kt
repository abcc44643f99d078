/*
 * Wraps a single Play Billing client behind BillingDelegate. init connects it once, and purchase
 * and product lookups first check that it exists and is ready. When setup succeeds, owned
 * purchases of both product types are queried and stored in SubscriptionsHelper, and the listener
 * hears which type was fetched. purchaseItem records a checkout entry in preferences; the store's
 * answer then reaches onPurchasesUpdated, which saves each bought item as the finalized purchase
 * and removes the checkout entry. pendingActivation matches that saved purchase by token against
 * what the store still reports as owned.
 */
package billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.belritra.PreferencesStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import logging.DebugLog
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseResult
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel

/**
 * BillingDelegate on Google Play Billing. A purchase made in the store is kept in preferences until
 * the app has activated it on the backend (clearPurchases); the store's answers reach the listener
 * on the main dispatcher.
 */
class GoogleBillingDelegate(
    private val subscriptionsHelper: SubscriptionsHelper,
    private val preferences: PreferencesStore,
    private val gson: Gson,
    private val externalScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BillingDelegate, PurchasesUpdatedListener {

    /**
     * Null before init, after a failed setup and after a disconnect, so each store call copies it
     * to a local and checks that local first.
     */
    private var billingClient: BillingClient? = null
    /**
     * Holds a single listener: a later init replaces it, and destroy clears it only when given
     * that same object.
     */
    private var listener: BillingDelegate.Listener? = null
    private var setupFinishedListener: ((Boolean) -> Unit)? = null
    /**
     * Replays the latest setup outcome to late subscribers; a disconnect pushes false.
     */
    private var setupFinishedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var subscriptionPurchasesListener: ((List<PurchaseModel>) -> Unit)? = null

    override fun init(context: Context, listener: BillingDelegate.Listener) {
        // The listener is set before the early return, so a second screen calling init while a
        // client already exists still becomes the receiver of callbacks.
        this.listener = listener
        // One client serves every screen; a connection still being set up reports when done.
        billingClient?.let { client ->
            if (client.isReady) onSetupFinished(true)
            // Returning here means init never builds a second client while one exists, even one
            // that is still connecting.
            return
        }
        // Registers this object as the PurchasesUpdatedListener, so purchase results arrive at
        // onPurchasesUpdated. Pending purchases are enabled, but onPurchasesUpdated keeps only
        // PURCHASED ones.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
            .also { newClient ->
                newClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Any response code other than OK counts as a failure.
                        val success = billingResult.responseCode == BillingResponseCode.OK
                        // A failed client is dropped, so the next init connects again.
                        if (!success) billingClient = null
                        onSetupFinished(success)
                    }

                    override fun onBillingServiceDisconnected() {
                        // After a disconnect, purchaseItem and getSkuDetails report that billing
                        // is not ready until init runs again. Only the subject hears of the
                        // disconnect, not setupFinishedListener.
                        billingClient = null
                        setupFinishedSubject.onNext(false)
                    }
                })
            }
    }

    private fun onSetupFinished(success: Boolean) {
        // The subject and the callback learn the outcome before the owned-purchase queries start.
        setupFinishedSubject.onNext(success)
        setupFinishedListener?.invoke(success)
        if (success) fetchOwnedPurchases()
    }

    private fun fetchOwnedPurchases() {
        val client = billingClient ?: return
        // Starts two asynchronous queries, one for each type in SKU_TYPES. Their answers can
        // arrive in either order, and each one updates only its own type.
        SubscriptionsHelper.SKU_TYPES.forEach { skuType ->
            client.queryPurchasesAsync(skuType) { result, purchases ->
                if (result.responseCode != BillingResponseCode.OK) return@queryPurchasesAsync
                subscriptionsHelper.update(skuType, purchases)
                if (skuType == BillingClient.SkuType.SUBS) {
                    // Only the subscription branch passes the owned list on; one-time products
                    // only trigger onInAppPurchasesFetched.
                    subscriptionPurchasesListener?.invoke(subscriptionsHelper.owned(skuType))
                    listener?.onSubscriptionsPurchasesFetched()
                } else {
                    listener?.onInAppPurchasesFetched()
                }
            }
        }
    }

    override fun destroy(listener: BillingDelegate.Listener) {
        // The identity check keeps a screen being destroyed from removing a listener that a newer
        // screen set in init.
        if (this.listener === listener) this.listener = null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // A null list counts as empty, and pending purchases are dropped. For example, one
            // PURCHASED and one pending purchase give a single save and a single
            // onPurchaseSuccess.
            BillingResponseCode.OK -> purchases.orEmpty()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .map(subscriptionsHelper::toModel)
                .forEach { purchase ->
                    savePurchase(purchase)
                    // Every purchase writes the same finalized key, so when one update carries
                    // several purchases, the last one is the one that stays saved.
                    clearPurchaseCheckout()
                    listener?.onPurchaseSuccess(purchase)
                }
            // A cancel reports only a failure; any other code also sends the debug message to
            // onError.
            BillingResponseCode.USER_CANCELED -> listener?.onPurchaseFailed()
            else -> {
                listener?.onError(billingResult.debugMessage)
                listener?.onPurchaseFailed()
            }
        }
    }

    /**
     * Looks the product up as a subscription first, then as a one-time product, and opens the
     * store's purchase flow for it. The outcome arrives in onPurchasesUpdated.
     */
    override fun purchaseItem(activity: Activity, sku: String) {
        val client = billingClient
        if (client == null || !client.isReady) {
            listener?.onError("Billing is not ready")
            return
        }
        // Takes the first match; subscriptions come first because findSkuDetails puts them before
        // one-time products.
        findSkuDetails(client, listOf(sku)) { details ->
            val skuDetails = details.firstOrNull()
            if (skuDetails == null) {
                listener?.onError("Product $sku is not available")
                return@findSkuDetails
            }
            // Stored before the flow opens; isAutoRenewing is true exactly when the product was
            // found as a subscription.
            savePurchaseCheckout(PurchaseModel(sku = sku, isAutoRenewing = skuDetails.type == BillingClient.SkuType.SUBS))
            val result = client.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            )
            // If the flow fails to open, only onError is called and the checkout entry stays
            // saved.
            if (result.responseCode != BillingResponseCode.OK) {
                listener?.onError(result.debugMessage)
            }
        }
    }

    /**
     * Play Billing reports purchases through onPurchasesUpdated, not through an activity result,
     * so there is nothing to decode here.
     */
    override fun decodePurchaseResult(requestCode: Int, data: Intent?) {
        DebugLog.log("Purchase result $requestCode is delivered by the billing client")
    }

    override fun consumePurchase(purchases: List<PurchaseModel>) {
        val client = billingClient
        // Each purchase is consumed on its own, and the listener hears once per purchase. A
        // missing client or token fails only that purchase, and the loop goes on.
        purchases.forEach { purchase ->
            val token = purchase.purchaseToken
            if (client == null || token == null) {
                listener?.onConsumeFailed()
                return@forEach
            }
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build()) { result, _ ->
                if (result.responseCode == BillingResponseCode.OK) listener?.onConsumeSuccess(purchase)
                else listener?.onConsumeFailed()
            }
        }
    }

    /**
     * The lookup runs when the Observable is subscribed, on the subscriber's thread;
     * PurchaseResult gets null when nothing is pending.
     */
    override fun shouldConsumeInAppPurchase(): Observable<PurchaseResult> =
        Observable.fromCallable { PurchaseResult(pendingActivation(BillingClient.SkuType.INAPP)) }

    override fun shouldConsumeSubscriptionPurchase(): Observable<PurchaseResult> =
        Observable.fromCallable { PurchaseResult(pendingActivation(BillingClient.SkuType.SUBS)) }

    /**
     * A purchase still owned in the store that the app saved and has not activated yet.
     */
    private fun pendingActivation(skuType: String): PurchaseModel? {
        val saved = getPurchase() ?: return null
        // Depends on fetchOwnedPurchases having filled the owned list, so before it completes the
        // result is null. For example, a saved token "t1" against owned tokens "t2" also gives
        // null.
        return subscriptionsHelper.owned(skuType).firstOrNull { it.purchaseToken == saved.purchaseToken }
    }

    override fun getSkuDetails(skus: List<String>): Single<List<SkuDetailsModel>> = Single.create { emitter ->
        val client = billingClient
        if (client == null || !client.isReady) {
            // tryOnError does not forward the error when the subscriber has already disposed.
            emitter.tryOnError(IllegalStateException("Billing is not ready"))
            return@create
        }
        findSkuDetails(client, skus) { details -> emitter.onSuccess(details.map { it.toModel() }) }
    }

    override fun getSkuDetails(skus: List<String>, listener: BillingDelegate.SkuDetailsListener?) {
        val client = billingClient
        if (client == null || !client.isReady) {
            // A null response means billing was not ready, while an empty list means no product
            // matched.
            listener?.skuDetailsResponse(null)
            return
        }
        findSkuDetails(client, skus) { details -> listener?.skuDetailsResponse(details.map { it.toModel() }) }
    }

    /**
     * Subscriptions and one-time products are asked for separately; both answers are joined.
     */
    private fun findSkuDetails(client: BillingClient, skus: List<String>, onResult: (List<SkuDetails>) -> Unit) {
        val params = { type: String -> SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build() }
        // The one-time product query starts only after the subscription query answers. Response
        // codes are ignored, so a failed query adds nothing. For example, skus a and b, with a as
        // a subscription and b as a one-time product, give [a, b].
        client.querySkuDetailsAsync(params(BillingClient.SkuType.SUBS)) { _, subs ->
            client.querySkuDetailsAsync(params(BillingClient.SkuType.INAPP)) { _, inApp ->
                onResult(subs.orEmpty() + inApp.orEmpty())
            }
        }
    }

    private fun SkuDetails.toModel() = SkuDetailsModel(
        sku = sku,
        type = type,
        price = price,
        priceAmountMicros = priceAmountMicros,
        priceCurrencyCode = priceCurrencyCode,
        introductoryPrice = introductoryPrice,
        introductoryPriceAmountMicros = introductoryPriceAmountMicros,
        subscriptionPeriod = subscriptionPeriod,
        freeTrialPeriod = freeTrialPeriod,
        title = title,
        description = description,
    )

    override fun clearPurchases() {
        // Removes only the finalized purchase; the checkout entry stays.
        preferences.removeKey(BillingDelegate.PREF_PURCHASE_FINALIZED)
    }

    /**
     * Passing null removes the key, so savePurchase(null) acts like clearPurchases.
     */
    override fun savePurchase(purchase: PurchaseModel?) = write(BillingDelegate.PREF_PURCHASE_FINALIZED, purchase)

    override fun getPurchase(): PurchaseModel? = read(BillingDelegate.PREF_PURCHASE_FINALIZED)

    /**
     * True exactly when the finalized key holds a stored value.
     */
    override fun isPurchaseExistsLocal(): Boolean = getPurchase() != null

    override fun clearPurchaseCheckout() {
        preferences.removeKey(BillingDelegate.PREF_PURCHASE_CHECKOUT)
    }

    override fun savePurchaseCheckout(purchase: PurchaseModel?) = write(BillingDelegate.PREF_PURCHASE_CHECKOUT, purchase)

    override fun getPurchaseCheckout(): PurchaseModel? = read(BillingDelegate.PREF_PURCHASE_CHECKOUT)

    private fun write(key: String, purchase: PurchaseModel?) {
        if (purchase == null) preferences.removeKey(key)
        else preferences.putString(key, gson.toJson(purchase))
    }

    /**
     * A missing key gives null, and Gson throws when the stored text is not valid JSON.
     */
    private fun read(key: String): PurchaseModel? =
        preferences.getString(key, null)?.let { gson.fromJson(it, PurchaseModel::class.java) }

    override fun getSetupFinishedListener(): ((Boolean) -> Unit)? = setupFinishedListener

    override fun setSetupFinishedListener(listener: ((Boolean) -> Unit)?) {
        setupFinishedListener = listener
    }

    override fun getSetupFinishedSubject(): BehaviorSubject<Boolean>? = setupFinishedSubject

    override fun setSetupFinishedSubject(subject: BehaviorSubject<Boolean>) {
        // After a swap, subscribers of the old subject get no more values, and the new subject
        // replays nothing until the next setup event.
        setupFinishedSubject = subject
    }

    override fun getSubscriptionPurchasesListener(): ((List<PurchaseModel>) -> Unit)? = subscriptionPurchasesListener

    override fun setSubscriptionPurchasesListener(listener: ((List<PurchaseModel>) -> Unit)?) {
        subscriptionPurchasesListener = listener
    }
}
