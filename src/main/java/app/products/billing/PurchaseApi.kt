/*
 * Declares the form-encoded POST that sends a store purchase to the mobile payment endpoint.
 */
package app.products.billing

import pl.lanvovio.dietandtraining.core.model.BuyProductResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import io.reactivex.Observable

interface PurchaseApi {
    /**
     * Retrofit omits a field whose value is null, so sku or subscriptionId may be absent.
     */
    @FormUrlEncoded
    @POST("payment/pay-by-mobile-app")
    fun payByMobileApp(
            @Field("productId") sku: String?,
            @Field("receipt") purchaseToken: String,
            @Field("transactionId") transactionId: String,
            @Field("subscriptionId") subscriptionId: String?): Observable<BuyProductResponse>
}
