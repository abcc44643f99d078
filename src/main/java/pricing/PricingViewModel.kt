/*
 * Turns pricing events into billing calls, analytics logging and one-off effects, while the state
 * stays the constant PricingDefaults. Fragment events pass through mapEvent to PaymentDelegate.
 * The delegate reports back through the Listener methods, most of which re-enter mapEvent via
 * sendEvent, so each outcome is reduced in one place. Initialize registers this object as the
 * delegate's listener. selectedItem links a purchase request to its later success callback for
 * analytics.
 */
package pricing

import javax.inject.Inject
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.analytics2.PurchaseAnalytics
import app.belritra.PreferencesStore
import app.payment.ChoosePlanEvent
import app.payment.PaywallEvent
import app.payment.PurchaseCancelEvent
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import base.mvvm.logWithDefaults
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import pricing3.PricingData

class PricingViewModel @Inject constructor(
    private val paymentDelegate: PaymentDelegate,
    private val preferences: PreferencesStore,
    private val pricingAnalyticEventsLogger: PurchaseAnalytics,
) : BaseMviViewModel<PricingEvent, PricingDefaults, PricingEffect>(PricingDefaults), PaymentDelegate.Listener {
    /**
     * Set by beginPurchase and never cleared, so a success that follows a second purchase request
     * is logged against the most recent item. Null means no purchase has been started here.
     */
    private var selectedItem: PricingData.PriceUnit? = null

    /**
     * Every branch returns either IdentityUpdate or an EffectUpdate, so the state is never
     * replaced and events only cause side effects or effects.
     */
    override fun mapEvent(event: PricingEvent): MviUpdate<PricingDefaults, PricingEffect> {
        return when (event) {
            is PricingEvent.Error -> handleError(event.errorMessage)
            is PricingEvent.ActivationStarted -> handleActivationStarted()
            is PricingEvent.ActivationFinished -> handleActivationFinished(event.success)
            is PricingEvent.ConsumeFailed -> handleConsumeFailed()
            is PricingEvent.Resume -> resume()
            is PricingEvent.RegistrationConfirmed -> confirmRegistration()
            is PricingEvent.Initialize -> initialize(event.context, event.data)
            is PricingEvent.Purchase2 -> beginPurchase(event.activity, event.item)
            is PricingEvent.PurchaseResult2 -> handlePurchaseResult(event.resultCode, event.data)
        }
    }

    private fun resume(): MviUpdate<PricingDefaults, PricingEffect> {
        logWithDefaults(ChoosePlanEvent)
        paymentDelegate.onResume()
        return IdentityUpdate()
    }

    /**
     * Reached when the delegate reports that no user is logged in; the fragment then receives
     * redirectToRegistration = true.
     */
    private fun confirmRegistration(): MviUpdate<PricingDefaults, PricingEffect> {
        clearRegistrationFlag()
        return EffectUpdate(PricingEffect.RedirectToRegistration(true))
    }

    private fun beginPurchase(
        activity: Activity,
        item: PricingData.PriceUnit
    ): MviUpdate<PricingDefaults, PricingEffect> {
        selectedItem = item
        // The delegate gets only the product id; the full item is kept in selectedItem for the
        // success callback.
        paymentDelegate.purchaseItem(activity, item.productId)
        pricingAnalyticEventsLogger.logProductViewed(ProductPlanItem.of(item))
        return IdentityUpdate()
    }

    private fun clearRegistrationFlag() {
        preferences.putBoolean("pref-user-registered", false)
    }

    private fun handlePurchaseResult(
        resultCode: Int,
        data: Intent?
    ): MviUpdate<PricingDefaults, PricingEffect> {
        paymentDelegate.purchaseResult(resultCode, data)
        return IdentityUpdate()
    }

    private fun handleActivationFinished(success: Boolean): MviUpdate<PricingDefaults, PricingEffect> {
        // On success, false is written to pref-user-registered and RedirectToRegistration(false)
        // is sent; on failure, the fragment shows the transaction-failed dialog.
        val effects = if (success) {
            clearRegistrationFlag()
            PricingEffect.RedirectToRegistration(false)
        } else {
            PricingEffect.TransactionFailed
        }
        return EffectUpdate(effects)
    }

    private fun handleActivationStarted(): MviUpdate<PricingDefaults, PricingEffect> {
        return EffectUpdate(PricingEffect.ActivationInProgress)
    }

    private fun handleConsumeFailed(): MviUpdate<PricingDefaults, PricingEffect> {
        return EffectUpdate(PricingEffect.TransactionFailed)
    }

    private fun initialize(
        context: Context,
        data: PricingData
    ): MviUpdate<PricingDefaults, PricingEffect> {
        logWithDefaults(
            PaywallEvent(
                data.internalAnalyticsPaywallName,
                data.internalAnalyticsInformation
            )
        )
        // Registers this view model as the delegate's listener for the callbacks below.
        paymentDelegate.init(context, this)
        return IdentityUpdate()
    }

    private fun handleError(errorMessage: String): MviUpdate<PricingDefaults, PricingEffect> {
        return EffectUpdate(PricingEffect.ShowError(errorMessage))
    }

    /**
     * Listener callbacks post events rather than emitting effects themselves, so their results go
     * through mapEvent like fragment input.
     */
    override fun onActivationFinished(success: Boolean) {
        sendEvent(PricingEvent.ActivationFinished(success))
    }

    override fun onActivationStarted() {
        sendEvent(PricingEvent.ActivationStarted)
    }

    override fun onBillingInitialized() {

    }

    override fun onConsumeFailed() {
        sendEvent(PricingEvent.ConsumeFailed)
    }

    override fun onError(errorMessage: String) {
        sendEvent(PricingEvent.Error(errorMessage))
    }

    /**
     * Only logged: no effect reaches the fragment, so the screen shows nothing for a failed or
     * cancelled purchase.
     */
    override fun onPurchaseFailed() {
        logWithDefaults(PurchaseCancelEvent)
    }

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
        // Skipped when no purchase has been started in this view model.
        selectedItem?.let { item ->
            pricingAnalyticEventsLogger.logPurchase(purchaseModel, ProductPlanItem.of(item))
        }
    }

    override fun onUserNotLoggedIn() {
        sendEvent(PricingEvent.RegistrationConfirmed)
    }
}
