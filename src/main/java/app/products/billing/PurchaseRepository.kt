/*
 * Sends a purchase model to the payment API and wraps the call with the base class's schedulers.
 */
package app.products.billing

import app.network2.RetrofitApi
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.BuyProductResponse
import retrofit2.Retrofit
import io.reactivex.Observable
import io.reactivex.Scheduler

class PurchaseRepository(scheduler: Scheduler, retrofit: Retrofit, api: Class<PurchaseApi>) : RetrofitApi<PurchaseApi>(
    scheduler,
    retrofit, api
) {
    /**
     * purchaseToken and transactionId must be set; a null one throws NullPointerException before
     * any Observable exists.
     */
    fun purchase(purchaseModel: PurchaseModel): Observable<BuyProductResponse> = applySchedulers(service
        .payByMobileApp(purchaseModel.sku,
            purchaseModel.purchaseToken!!,
            purchaseModel.transactionId!!,
            purchaseModel.subscriptionId))
}
