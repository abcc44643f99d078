/*
 * Lists the inputs PricingViewModel reduces. The fragment sends Initialize, Resume, Purchase2 and
 * PurchaseResult2, while the view model posts the rest itself from its PaymentDelegate.Listener
 * callbacks.
 */
package pricing

import android.app.Activity
import android.content.Context
import android.content.Intent
import pricing3.PricingData

sealed class PricingEvent {
    /**
     * The context is handed to PaymentDelegate.init together with the listener.
     */
    class Initialize(val context: Context, val data: PricingData) : PricingEvent()
    object Resume : PricingEvent()
    class Purchase2(val activity: Activity, val item: PricingData.PriceUnit) : PricingEvent()
    class PurchaseResult2(val resultCode: Int, val data: Intent?) : PricingEvent()
    class ActivationFinished(val success: Boolean) : PricingEvent()
    object ActivationStarted : PricingEvent()
    object ConsumeFailed : PricingEvent()
    class Error(val errorMessage: String) : PricingEvent()
    object RegistrationConfirmed : PricingEvent()
}
