package app.products.billing

import app.network2.RetrofitApi
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.BuyProductResponse
import retrofit2.Retrofit
import yi.l_2
import yi.q_2

class PurchaseRepository(scheduler: q_2, retrofit: Retrofit, api: Class<PurchaseApi>) : RetrofitApi<PurchaseApi>(
    scheduler,
    retrofit, api
) {
    /**
     * purchaseToken and transactionId must be set, because !! throws NullPointerException before
     * any request is built. sku and subscriptionId may be null.
     */
    fun purchase(purchaseModel: PurchaseModel): l_2<BuyProductResponse?> = getService()
        .payByMobileApp(purchaseModel.sku,
            purchaseModel.purchaseToken!!,
            purchaseModel.transactionId!!,
            purchaseModel.subscriptionId).applySchedulers()
}
