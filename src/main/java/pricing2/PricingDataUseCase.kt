/*
 * Exposes pricing retrieval as a use case whose run hands the id, snapshot flag and pricing type
 * to the repository and returns its Flow unchanged.
 */
package pricing2

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pricing3.PricingData

class PricingDataUseCase @Inject constructor(private val repository: PricingRepository):
    app.domain.UseCase<Flow<PricingData>, PricingDataUseCase.PricingDataParams>() {
    override fun run(params: PricingDataParams): Flow<PricingData> {
        return repository.fetchPricingData(params.pricingId, params.usePricingDataSnapshotIfValid, params.pricingType)

    }

    /**
     * A plain class, so params compare by identity; pricingId may be null.
     */
    class PricingDataParams(val pricingId: String?, val usePricingDataSnapshotIfValid: Boolean, val pricingType: PricingType)
}
