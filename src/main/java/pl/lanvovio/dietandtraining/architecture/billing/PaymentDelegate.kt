/*
 * Connects the app's billing layer to its backend. It passes purchase, consume and setup events
 * from BillingDelegate to one registered Listener. Once a purchase is consumed, or is found to be
 * auto-renewing, it activates it on the server, refreshes the logged-in user and reports success.
 * Product lists come from a GraphQL query keyed by a regular tag and an exit tag, and SKU details
 * come from BillingDelegate, but both first use a valid ProductsSnapshot stored in preferences for
 * the current language and tag. init or initWithResult registers the listener and starts billing,
 * and destroy detaches this object.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import javax.inject.Singleton
import javax.inject.Inject
import android.app.Activity
import android.content.Context
import android.content.Intent

import app.account.AccountManager

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.JsonSyntaxException

import app.fragments.BillingTypes

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import app.language.LanguageManager

import logging.DebugLog

import pl.lanvovio.dietandtraining.architecture.billing.usecase.PaymentSuccessfulNotifyUseCase
import pl.lanvovio.dietandtraining.architecture.crashlytics.SkuDetailsLoadException
import pl.lanvovio.dietandtraining.pricing.data.pricing.data.PricingException

import app.belritra.PreferencesStore

import app.products.billing.PurchaseRepository

import app.pricing4.ProductVariantsQuery

import app.callbacks.SyncCallback

import app.access2.GetLoggedUserUseCase
@Singleton

class PaymentDelegate @Inject constructor(
    private val apolloClient: ApolloClient,
    private val billingDelegate: BillingDelegate,
    private val paymentSuccessfulNotifyUseCase: PaymentSuccessfulNotifyUseCase,
    private val crashReporter: SyncCallback,
    private val compositeDisposable: CompositeDisposable,
    private val productService: PurchaseRepository,
    private val accountManager: AccountManager,
    private val preferences: PreferencesStore,
    private val languageManager: LanguageManager,
    private val getLoggedUser: GetLoggedUserUseCase
) : BillingDelegate.Listener {
    /**
     * Callback form of SKU detail loading; onLoadError fires only when BillingDelegate returns a
     * null list.
     */
    interface SkuDetailsListener {
        fun onLoaded(skuDetails: List<SkuDetailsModel>)
        fun onLoadError()
    }

    interface Listener {
        fun onPurchaseSuccess(purchaseModel: PurchaseModel)
        fun onUserNotLoggedIn()
        fun onError(errorMessage: String)
        fun onActivationStarted()
        fun onActivationFinished(success: Boolean)
        fun onBillingInitialized()
        fun onPurchaseFailed()
        fun onConsumeFailed()
    }
    /**
     * Chooses which of the two tag lists loadProducts returns: PRICING uses the regular tag,
     * SPECIAL_OFFER the exit tag.
     */
    enum class ProductType {
        PRICING,
        SPECIAL_OFFER,
    }

    /**
     * Set by init or initWithResult; every call on it is a safe call, so events that arrive before
     * registration are dropped.
     */
    private var listener: Listener? = null

    /**
     * Holds the last purchase reported by BillingDelegate so that onResume can run the activation
     * step for it.
     */
    private var purchaseToConsume:PurchaseModel? = null

    override fun onInAppPurchasesFetched() {}

    override fun onSubscriptionsPurchasesFetched() {}

    /**
     * Only stores the purchase and tells the listener; activation starts later, from onResume.
     */
    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
        purchaseToConsume = purchaseModel
        listener?.onPurchaseSuccess(purchaseModel)
    }

    fun onResume() {
        purchaseToConsume?.let { purchaseSuccess(it) }
    }

    /**
     * Auto-renewing purchases are activated on the server directly, while other purchases are
     * consumed first and activated from onConsumeSuccess. Without a login, nothing is sent and the
     * listener is told to handle sign-in.
     */
    private fun purchaseSuccess(item: PurchaseModel) {
        if (accountManager.isLoggedIn()) {
            if (item.isAutoRenewing) {
                payByMobile(item)
            } else {
                billingDelegate.consumePurchase(listOf(item))
            }
        } else listener?.onUserNotLoggedIn()
    }

    /**
     * Reached after BillingDelegate reports a consumed purchase; a null item is ignored.
     */
    private fun consumeSuccess(item: PurchaseModel?) {
        if (item != null) {
            payByMobile(item)
        }
    }

    /**
     * Registers the purchase with the backend, then reloads and saves the user if still logged in.
     * Stored billing purchases are cleared on each emitted value, and success is reported only on
     * completion. The subscription is kept in the shared CompositeDisposable.
     */
    private fun payByMobile(item: PurchaseModel) {
        productService.purchase(item)
            .doOnSubscribe { listener?.onActivationStarted() }
            .flatMap { response ->
                if (accountManager.isLoggedIn()) {
                    // Swaps the purchase response for the user stream, so onNext below receives
                    // those user values instead.
                    getLoggedUser(Unit)
                        .doOnNext(accountManager::saveUser)
                } else {
                    Observable.just(response)
                }
            }
            .subscribeBy(
                onError = {
                    crashReporter.onError(
                        SkuDetailsLoadException("payByMobile: $it")
                    )
                    listener?.onActivationFinished(false)
                },
                onComplete = {
                    paymentSuccessfulNotifyUseCase(Unit)
                    listener?.onActivationFinished(true)
                },
                onNext = {
                    billingDelegate.clearPurchases()
                }
            ).addTo(compositeDisposable)
    }

    fun purchaseItem(activity: Activity, sku: String) {
        billingDelegate.purchaseItem(activity, sku)
    }

    /**
     * The returned Single emits the first setup result, or false when BillingDelegate exposes no
     * setup subject.
     */
    fun initWithResult(context: Context, listener: Listener?): Single<Boolean> {
        this.listener = listener
        billingDelegate.init(context, this)
        return billingDelegate.getSetupFinishedSubject()?.firstOrError() ?: Single.just(false)
    }

    /**
     * Callback form of initWithResult: the listener hears only a successful setup, and a failed
     * setup produces no call. The setup listener is set before init starts billing.
     */
    fun init(context: Context, listener: Listener) {
        this.listener = listener
        billingDelegate.setSetupFinishedListener { success ->
            if (success) {
                listener.onBillingInitialized()
            }
        }
        billingDelegate.init(context, this)
    }

    fun loadProducts(
        productType: ProductType,
        tag: String,
        exitTag: String? = null
    ): Observable<List<BillingTypes>?> =
        when {
            // A special offer needs the exit tag, so a missing or empty exitTag is logged and an
            // empty list is returned.
            productType == ProductType.SPECIAL_OFFER && exitTag.isNullOrEmpty() -> {
                DebugLog.logException(
                    PricingException("Tried to download special offer products without exitTag parameter")
                )
                Observable.just(emptyList())
            }
            else -> {
                // When productType is SPECIAL_OFFER, exitTag is non-empty by this point because of
                // the branch above, so the !! holds.
                val productsTag = if (productType == ProductType.PRICING) tag else exitTag!!

                // The cache is keyed by the raw tag, while the query uses the prefixed form. A
                // missing or invalid snapshot triggers a query for both tags, and one list is
                // picked from the result.
                getSnapshot(productsTag)?.takeIf { it.isValid() }?.let {
                    Observable.just(it.productVariants)
                } ?: loadProducts(tag, exitTag).map { (regularProducts, specialProducts) ->
                    when (productType) {
                        ProductType.PRICING -> regularProducts
                        ProductType.SPECIAL_OFFER -> specialProducts
                    }
                }
            }
        }


    /**
     * Loads products for the regular product tag [tag] and the special offer tag [exitTag]
     */
    fun fetchProductSnapshot(
        tag: String?,
        exitTag: String?
    ): Single<Pair<ProductsSnapshot, ProductsSnapshot?>> =
        Single.fromObservable(loadProducts(tag, exitTag))
            .flatMap { (regularProducts, specialProducts) ->
                when {
                    // A missing or empty regular list fails the whole Single.
                    regularProducts.isNullOrEmpty() ->
                        Single.error(Throwable("Products are empty, nothing to do"))
                    // With no special products or no exit tag, only the regular snapshot is built
                    // and the second slot is null.
                    specialProducts.isNullOrEmpty() || exitTag.isNullOrBlank() ->
                        getSkuSnapshotDetails(regularProducts).map { regularSnapshot ->
                            Pair(regularSnapshot, null)
                        }
                    else ->
                        getSkuSnapshotDetails(regularProducts).zipWith(
                            getSkuSnapshotDetails(specialProducts)
                        ) { regularSnapshot, specialSnapshot ->
                            Pair(regularSnapshot, specialSnapshot)
                        }
                }
            }

    /**
     * Either tag may be null; a non-null tag gets the prefix, so "summer" becomes
     * "mobile:android:summer". Each list is null when the response lacks data, sale or that tag
     * list. The query runs on the io scheduler and results arrive on the main thread.
     */
    private fun loadProducts(
        tag: String?,
        exitTag: String?
    ): Observable<Pair<List<BillingTypes>?, List<BillingTypes>?>> =
        Rx2Apollo.from(
            apolloClient.query(
                ProductVariantsQuery(
                    promoCode = Input.optional(null),
                    tag = Input.optional(tag?.finalizeTag()),
                    exitTag = Input.optional(exitTag?.finalizeTag())
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                Pair(
                    first = response.data?.sale?.tags?.map { it.fragments.productVariant },
                    second = response.data?.sale?.exitTags?.map { it.fragments.productVariant },
                )
            }

    /**
     * Products without a purchaseId are left out of the SKU lookup but kept in the snapshot, which
     * is stamped with the current time.
     */
    private fun getSkuSnapshotDetails(products: List<BillingTypes>): Single<ProductsSnapshot> {
        val skuIds = products.mapNotNull { it.purchaseId }
        return getSkuDetails(skuIds).map {
            ProductsSnapshot(
                System.currentTimeMillis(),
                products,
                it
            )
        }
    }

    fun destroy() {
        billingDelegate.destroy(this)
    }

    override fun onPurchaseFailed() {
        listener?.onPurchaseFailed()
    }

    override fun onError(errorMessage: String) {
        listener?.onError(errorMessage)
    }

    override fun onConsumeFailed() {
        listener?.onConsumeFailed()
    }

    override fun onConsumeSuccess(purchaseModel: PurchaseModel) {
        consumeSuccess(purchaseModel)
    }

    /**
     * A null intent is only logged; otherwise the request code and data go to BillingDelegate for
     * decoding.
     */
    fun purchaseResult(requestCode: Int, intent: Intent?) {
        if (intent == null) {
            DebugLog.log("Purchase result returned empty data")
        } else {
            billingDelegate.decodePurchaseResult(requestCode, intent)
        }
    }

    /**
     * Answers at once from a valid cached snapshot if one exists; otherwise it queries
     * BillingDelegate and reports a null list as a load error.
     */
    fun getSkuDetails(
        purchaseIds: List<String>,
        productsTag: String,
        listener: SkuDetailsListener
    ) {
        getSnapshot(productsTag)?.takeIf { it.isValid() }?.let {
            listener.onLoaded(it.skuDetails)
            return
        }

        billingDelegate.getSkuDetails(purchaseIds, object : BillingDelegate.SkuDetailsListener {
            override fun skuDetailsResponse(list: List<SkuDetailsModel>?) {
                if (list == null) {
                    crashReporter.onError(SkuDetailsLoadException("getSkuDetails == null"))
                    listener.onLoadError()
                } else {
                    listener.onLoaded(list)
                }
            }
        })
    }

    fun getSkuDetails(purchaseIds: List<String>, productsTag: String): Single<List<SkuDetailsModel>> =
        getSnapshot(productsTag)?.takeIf { it.isValid() }?.let {
            Single.just(it.skuDetails)
        } ?: billingDelegate.getSkuDetails(purchaseIds)

    /**
     * Always queries BillingDelegate and ignores any cached snapshot.
     */
    fun getSkuDetails(purchaseIds: List<String>): Single<List<SkuDetailsModel>> =
        billingDelegate.getSkuDetails(purchaseIds)

    /**
     * For example, language code "en" and tag "base" give the key "pref_products_tagged_enbase". A
     * missing key returns null without a read, and a stored value that fails JSON parsing is
     * logged and treated as absent.
     */
    private fun getSnapshot(productsTag: String): ProductsSnapshot? =
        try {
            val prefName = "pref_products_tagged_" + languageManager.language.lang + productsTag
            if (preferences.contains(prefName)) {
                preferences.getSerializable(prefName, ProductsSnapshot::class.java)
            } else {
                null
            }
        } catch (exception: JsonSyntaxException) {
            DebugLog.error(exception, "Products snapshot did not deserialize correctly")
            null
        }

    /**
     * Idempotent: a tag that already has the prefix is returned unchanged.
     */
    private fun String.finalizeTag() =
        if (!startsWith(PRODUCT_TAG_PREFIX)) {
            "$PRODUCT_TAG_PREFIX$this"
        } else {
            this
        }

    companion object {
        private const val PRODUCT_TAG_PREFIX = "mobile:android:"
    }
}
