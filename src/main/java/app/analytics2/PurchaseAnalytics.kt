/*
 * Turns a plan product, and for completed purchases also the billing record, into three
 * differently keyed Bundles and sends each to its own destination through AnalyticManager. Private
 * builders shape one payload per destination (STORE, FACEBOOK, APPSFLYER), and the two public
 * methods build all three before choosing the event category. logProductViewed always logs the
 * checkout-started category. logPurchase branches on whether the product has a trial, and that
 * choice changes the category, the FACEBOOK call, and the price and expiry written into the
 * payloads. The class keeps no state beyond its injected collaborators.
 */
package app.analytics2

import javax.inject.Inject
import android.os.Bundle
import app.extensions.toBundle
import app.language.LanguageManager
import app.belritra.PreferencesStore
import app.payment.InitiatedCheckoutEvent
import app.payment.PurchaseEvent
import app.payment.StartTrialEvent
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import java.math.BigDecimal
import java.util.Currency

class PurchaseAnalytics @Inject constructor(
    private val analyticsStore: AnalyticsStore,
    private val analyticManager: AnalyticManager,
    private val languageManager: LanguageManager,
    private val preferences: PreferencesStore
) {

    /**
     * Payload for the APPSFLYER destination when a product is viewed. Revenue, currency and
     * content id come from the product, af_param_1 carries the language's lang field, and the user
     * id is read from preferences with the text "null" as the fallback when the key is unset.
     */
    private fun buildAppsFlyerBundle(product: ProductPlanItem): Bundle {
        return mapOf(
            "af_revenue" to product.price,
            "af_currency" to product.currency,
            "af_content_id" to product.purchaseId,
            "af_param_1" to languageManager.getCurrentLanguage().lang,
            "af_customer_user_id" to preferences.getString("pref-user-analytics-id", "null")
        ).toBundle().apply {
            // Added after toBundle, so the language's toString form sits beside the lang form
            // already stored in af_param_1.
            putString("app_language", languageManager.getCurrentLanguage().toString())
        }
    }

    /**
     * Same keys as the viewed bundle, plus af_order_id taken from purchase.transactionId.
     */
    private fun buildAppsFlyerPurchaseBundle(purchase: PurchaseModel, product: ProductPlanItem): Bundle {
        return mapOf(
            "af_revenue" to product.price,
            "af_currency" to product.currency,
            "af_param_1" to languageManager.getCurrentLanguage().lang,
            "af_customer_user_id" to preferences.getString("pref-user-analytics-id", "null"),
            "af_content_id" to product.purchaseId,
            "af_order_id" to purchase.transactionId
        ).toBundle().apply {
            putString("app_language", languageManager.getCurrentLanguage().toString())
        }
    }

    /**
     * fb_description joins title and subtitle with one space, so "Pro" and "12 months" give "Pro
     * 12 months".
     */
    private fun buildFacebookBundle(product: ProductPlanItem): Bundle {
        return Bundle().apply {
            putString("app_language", languageManager.getCurrentLanguage().toString())
            putDouble("_valueToSum", product.price)
            putString("fb_currency", product.currency)
            putString("fb_content_type", product.type)
            putString("fb_description", "${product.title} ${product.subtitle}")
            putString("fb_content_id", product.purchaseId)
            // A trial product reports its trial length here, otherwise the plan duration;
            // trialDuration 7 and duration 30 give 7 when hasTrialPeriod() is true.
            putInt("fb_iap_subs_period", if (product.hasTrialPeriod()) product.trialDuration else product.duration)
        }
    }

    /**
     * Payload for a completed purchase on the FACEBOOK destination. Unlike the viewed bundle,
     * fb_content_id comes from the billing sku rather than the product's purchaseId, and
     * fb_iap_subs_period is always the plan duration, even for trial products.
     */
    private fun buildFacebookPurchaseBundle(purchase: PurchaseModel, product: ProductPlanItem): Bundle {
        return Bundle().apply {
            putString("app_language", languageManager.getCurrentLanguage().toString())
            putString("Sub_Type", product.type)
            putString("Sub_Period", product.duration.toString())
            putString("fb_order_id", purchase.transactionId)
            putString("fb_currency", product.currency)
            putString("fb_content_id", purchase.sku)
            putString("fb_content_type", product.type)
            putString("fb_description", "${product.title} ${product.subtitle}")
            putInt("fb_payment_info_available", 1)
            putInt("fb_num_items", 1)
            putLong("fb_transaction_date", purchase.purchaseTime)
            putInt("fb_iap_subs_period", product.duration)
            // Expiry in seconds: purchase time plus the trial or plan length in days
            when {
                // purchaseTime is treated as milliseconds, so it is divided by 1000 before days
                // are added; purchaseTime 2,000,000 with a 3-day trial gives 2000 + 259200 =
                // 261200.
                product.hasTrialPeriod() -> putLong("Sub_Expire", (purchase.purchaseTime / 1000) + product.trialDuration * 86400)
                // With no trial and a duration of zero or less, neither branch matches and
                // Sub_Expire is left out of this bundle, whereas the store purchase bundle always
                // writes it.
                product.duration > 0 -> putLong("Sub_Expire", (purchase.purchaseTime / 1000) + product.duration * 86400)
            }
        }
    }

    /**
     * Minimal payload for the STORE destination; analyticsStore supplies the currency key name,
     * while amount and sku are fixed strings.
     */
    private fun buildStoreBundle(product: ProductPlanItem): Bundle {
        return Bundle().apply {
            putDouble("amount", product.price)
            putString(analyticsStore.currencyKey, product.currency)
            putString("sku", product.purchaseId)
        }
    }

    private fun buildStorePurchaseBundle(purchase: PurchaseModel, product: ProductPlanItem): Bundle {
        return Bundle().apply {
            putString("app_language", languageManager.getCurrentLanguage().toString())
            putString("Sub_Type", product.type)
            putString("Sub_Period", product.duration.toString())
            putString(analyticsStore.transactionIdKey, purchase.transactionId)
            putString(analyticsStore.currencyKey, product.currency)
            // A trial purchase reports price 0.0 and expires at the end of the trial. Any other
            // product reports its full price and expires after duration days, so a duration of 0
            // gives just the purchase second.
            when {
                product.hasTrialPeriod() -> {
                    putDouble(analyticsStore.priceKey, 0.0)
                    putLong("Sub_Expire", (purchase.purchaseTime / 1000) + product.trialDuration * 86400)
                }
                else -> {
                    putDouble(analyticsStore.priceKey, product.price)
                    putLong("Sub_Expire", (purchase.purchaseTime / 1000) + product.duration * 86400)
                }
            }
        }
    }

    /**
     * Builds the three payloads, then logs them under the InitiatedCheckoutEvent category in the
     * order STORE, FACEBOOK, APPSFLYER.
     */
    fun logProductViewed(product: ProductPlanItem) {
        val storeBundle = buildStoreBundle(product)
        val facebookBundle = buildFacebookBundle(product)
        val appsFlyerBundle = buildAppsFlyerBundle(product)

        val eventCategory = InitiatedCheckoutEvent
            .eventCategory

        analyticManager.logEvent(
            destination = AnalyticsDestination.STORE,
            eventCategory = eventCategory,
            bundle = storeBundle
        )

        analyticManager.logEvent(
            destination = AnalyticsDestination.FACEBOOK,
            eventCategory = eventCategory,
            bundle = facebookBundle
        )

        analyticManager.logEvent(
            destination = AnalyticsDestination.APPSFLYER,
            eventCategory = eventCategory,
            bundle = appsFlyerBundle
        )
    }

    /**
     * All three payloads are built before branching, so each already carries the trial-dependent
     * price and expiry chosen inside its builder. The branch below only changes the category and
     * how FACEBOOK receives the event.
     */
    fun logPurchase(purchase: PurchaseModel, product: ProductPlanItem) {
        val storePurchaseBundle = buildStorePurchaseBundle(purchase, product)
        val facebookPurchaseBundle = buildFacebookPurchaseBundle(purchase, product)
        val appsFlyerPurchaseBundle = buildAppsFlyerPurchaseBundle(purchase, product)

        when {
            product.hasTrialPeriod() -> {
                val eventCategory = StartTrialEvent
                    .eventCategory

                analyticManager.logEvent(
                    destination = AnalyticsDestination.STORE,
                    eventCategory = eventCategory,
                    bundle = storePurchaseBundle
                )

                // For a trial, FACEBOOK gets the trial-start event with the product's full price
                // as the value, while the STORE payload above carries 0.0.
                analyticManager.logEventWithValue(
                    destination = AnalyticsDestination.FACEBOOK,
                    eventCategory = eventCategory,
                    bundle = facebookPurchaseBundle,
                    value = product.price
                )

                analyticManager.logEvent(
                    destination = AnalyticsDestination.APPSFLYER,
                    eventCategory = eventCategory,
                    bundle = appsFlyerPurchaseBundle
                )
            }
            else -> {
                val eventCategory = PurchaseEvent
                    .eventCategory

                analyticManager.logEvent(
                    destination = AnalyticsDestination.STORE,
                    eventCategory = eventCategory,
                    bundle = storePurchaseBundle
                )

                // Paid purchases reach FACEBOOK through logPurchaseAmount instead of logEvent. The
                // price passes through its string form, so 9.99 becomes BigDecimal 9.99 exactly
                // rather than the double's binary expansion. Currency.getInstance throws
                // IllegalArgumentException when product.currency is not an ISO 4217 code, and that
                // would stop the APPSFLYER call below.
                analyticManager.logPurchaseAmount(
                    priceValue = BigDecimal(product.price.toString()),
                    currency = Currency.getInstance(product.currency),
                    bundle = facebookPurchaseBundle
                )

                analyticManager.logEvent(
                    destination = AnalyticsDestination.APPSFLYER,
                    eventCategory = eventCategory,
                    bundle = appsFlyerPurchaseBundle
                )
            }
        }
    }

    companion object

}
