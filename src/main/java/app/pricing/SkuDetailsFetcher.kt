/*
 * Asks PaymentDelegate for store details of the given product ids and suspends until the flow
 * produced by toFlow delivers its first value.
 */
package app.pricing

import javax.inject.Inject
import app.extensions.toFlow
import kotlinx.coroutines.flow.first
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel

class SkuDetailsFetcher @Inject constructor(private val paymentDelegate: PaymentDelegate) {
    /**
     * Only that first emission is returned, and first throws NoSuchElementException if the flow
     * ends without one.
     */
    suspend fun fetchSkuDetails(productIds: List<String>): List<SkuDetailsModel> = paymentDelegate
        .getSkuDetails(productIds)
        .toFlow().first()
}
