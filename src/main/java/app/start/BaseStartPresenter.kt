/*
 * Runs a start-screen presenter around billing and first-launch checks. initBilling registers a
 * purchase listener, attaches the billing delegate to the hosting activity, and schedules the
 * subclass's postDelayedStart one second later. Fetched purchases are checked on an io thread, and
 * the result updates hasPurchase and goes to both the subclass hook and the view.
 * onContinueClicked combines hasPurchase with the stored registration flag to choose the next
 * screen. updateAppInfo stores version details and, for premium users, configures the Apollo
 * client and enqueues a pricing prefetch.
 */
package app.start

import android.os.Handler
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.info.VersionInfo
import app.network.HostManager
import app.belritra.PreferencesStore
import app.pricing.model.PricingType
import app.pricing.PricingForwardingRequest
import app.mvp.BasePresenter
import app.deeplink2.DeepLinkParams
import app.account.AccountManager
import app.language.LanguageManager
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PricingPrefetchWorker
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseResult
import di2.ApolloModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.ApolloClient

abstract class BaseStartPresenter(
    private val accountManager: AccountManager,
    private val billingDelegate: BillingDelegate,
    private val languageManager: LanguageManager,
    private val prefs: PreferencesStore,
    private val apolloClient: ApolloClient,
    private val hostManager: HostManager
) :
    BasePresenter<PricingView>(), BillingDelegate.Listener {

    /**
     * Written only in the purchase check's onNext, so until a result arrives onContinueClicked
     * treats the user as having no purchase.
     */
    private var hasPurchase: Boolean = false

    private var pricingPending: Boolean = false
    private var loadingActive: Boolean = false


    // True when the registration flag has been stored at all, whatever its value
    private fun hasRegistrationFlag(): Boolean {
        return prefs.contains("pref-user-registered")
    }

    fun isUserRegistered(): Boolean {
        // Reads false when the key is absent, which is why onContinueClicked checks
        // hasRegistrationFlag before trusting this value.
        return prefs.getBoolean("pref-user-registered", false)
    }


    private fun initAnalytics() {
        ApolloModule.configureApolloUrl(apolloClient, hostManager)
    }

    protected abstract fun postDelayedStart()

    protected open fun onPremiumStateChanged(premiumState: Boolean) {}

    fun loginSelected() {
        trackEvent(LoginAction())
        view?.showLoginScreen()
    }

    open fun closeScreen() {
        view?.parentView?.finish()
    }

    open fun onContinueClicked() {
        trackEvent(ReloadAction())
        // With a purchase and the flag stored as false, this shows registration; stored as true,
        // it shows onboarding. With no purchase or no stored flag, it goes straight to onboarding.
        if (hasPurchase && hasRegistrationFlag()) {
            if (isUserRegistered()) view?.showOnboardingScreen() else view?.showRegisterScreen()
        } else {
            view?.showOnboardingScreen()
        }
    }

    open fun releaseBilling() {
        billingDelegate.destroy(this)
    }

    open fun initBilling() {
        billingDelegate.setSubscriptionPurchasesListener {
            handlePurchases(it)
        }
        // Needs an attached view with a parentView, since the !! throws NullPointerException
        // otherwise.
        billingDelegate.init(view?.parentView!!, this)
        // Posts to the main looper, so postDelayedStart runs on the main thread 1000 ms later,
        // whether or not purchases have arrived.
        Handler(Looper.getMainLooper()).postDelayed({ postDelayedStart() }, 1000L)
    }

    private fun handlePurchases(purchases: List<PurchaseModel>) {
        // An empty list skips the check, reports non-premium only to the subclass hook, and leaves
        // hasPurchase unchanged.
        if (purchases.isNotEmpty()) {
            addDisposable(
                billingDelegate.shouldConsumeSubscriptionPurchase().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                        // Buttons stay hidden while the check runs; both the error and completion
                        // paths show them again.
                        view?.showButtons(false)
                    }.subscribeBy(
                        onError = {
                            view?.showButtons(true)
                        },
                        onComplete = {
                            view?.showButtons(true)
                        },
                        onNext = { result: PurchaseResult ->
                            hasPurchase = result.exists()
                            onPremiumStateChanged(result.exists())
                            view?.onPremiumStateChanged(result.exists())
                        }
                    )
            )
        } else {
            onPremiumStateChanged(false)
        }
    }

    override fun onSubscriptionsPurchasesFetched() {}

    override fun onInAppPurchasesFetched() {}

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
    }

    override fun onConsumeSuccess(purchaseModel: PurchaseModel) {}

    override fun onConsumeFailed() {}

    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

    open fun updateAppInfo(isPremium: Boolean) {
        prefs.putString("pref_app_version_name", VersionInfo.versionName)
        prefs.putInt("pref_app_version_code_v2", VersionInfo.versionCode.toInt())
        // The stored special offer id is cleared on every call, premium or not.
        prefs.removeKey("pref_onboarding_special_offer_id")
        if (isPremium) {
            initAnalytics()
            startPricingPrefetch()
        }
    }

    fun setLoadingActiveFlag(active: Boolean) {
        loadingActive = active
    }

    fun setPricingPendingFlag(pending: Boolean) {
        pricingPending = pending
    }

    fun onPricingEvent(pricingType: PricingType?, params: DeepLinkParams) {
        // Only PRICING forwards; null and other types are ignored.
        if (pricingType == PricingType.PRICING) {
            val pricingParameters = PricingForwardingRequest.FromDeepLink(params)
            view?.showPricingForwarding(pricingParameters)
        }
    }

    override fun onPurchaseFailed() {
    }

    private fun startPricingPrefetch() {
        // Without an attached view and its activity, no prefetch is scheduled.
        val context = view?.parentView?.applicationContext ?: return
        val request = OneTimeWorkRequestBuilder<PricingPrefetchWorker>().build()
        // Under REPLACE, a new request cancels any pending or running work with this unique name,
        // so repeated calls leave only one prefetch queued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "pricing_prefetch_worker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
