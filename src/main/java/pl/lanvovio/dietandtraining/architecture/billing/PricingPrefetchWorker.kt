/*
 * Prefetches pricing data as a background WorkManager job once payment setup has run. createWork
 * first runs the payment delegate's init, then requests the standard pricing and the live pricing
 * through the shared use case, each with its own PricingType. If a pricing value names a related
 * price list, that special offer is fetched in full before the pricing value moves on. Factory
 * lets a worker factory build the job with its injected dependencies.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable
import pricing2.PricingDataUseCase
import pricing2.PricingDataUseCase.PricingDataParams
import pricing2.PricingType
import pricing3.PricingData

class PricingPrefetchWorker(
    private val getPricingData: PricingDataUseCase,
    private val paymentDelegate: PaymentDelegate,
    private val appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    private fun loadLivePricingData(): Flow<PricingData> {
        val params = PricingDataParams(
            null,
            false,
            PricingType.LIVE
        )
        return getPricingData(params)
    }

    private fun loadPricingData(): Flow<PricingData> {
        val params = PricingDataParams(
            null,
            false,
            PricingType.PRICING
        )
        return getPricingData(params)
    }

    fun loadSpecialOfferData(id: String): Flow<PricingData> {
        val params = PricingDataParams(
            id,
            false,
            PricingType.SO
        )
        return getPricingData(params)
    }

    override fun createWork(): Single<Result> {
        return paymentDelegate.initWithResult(appContext, null)
            .flatMap {
                // Also prefetch the special offer referenced by the pricing data, if any
                val pricing = loadPricingData().onEach { data ->
                    data.relatedPriceListIdentifier?.let { soId ->
                        loadSpecialOfferData(soId).collect()
                    }
                }

                // combine waits until both flows have emitted, so the success Result appears only
                // after the pricing (with any special offer) and the live pricing arrive;
                // singleOrError then fails the job if the combined flow emits no value or more
                // than one.
                combine(
                    pricing,
                    loadLivePricingData()) { _, _ ->
                    Result.success()
                }.asObservable()
                    .singleOrError()
            }
    }

    class Factory(
        private val getPricingData: PricingDataUseCase,
        private val paymentDelegate: PaymentDelegate
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): RxWorker =
            PricingPrefetchWorker(
                getPricingData,
                paymentDelegate,
                appContext,
                params
            )
    }

    companion object {
        const val WORK_NAME = "pricing_prefetch_worker"
    }
}
