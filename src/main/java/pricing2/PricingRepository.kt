/*
 * The pricing source contract that both use cases here call; each method returns a Flow of
 * PricingData.
 */
package pricing2

import kotlinx.coroutines.flow.Flow
import pricing3.PricingData

interface PricingRepository {
    fun fetchPricingData(pricingId: String?, usePricingDataSnapshotIfValid: Boolean, pricingType: PricingType): Flow<PricingData>
    fun fetchFallbackPricing(fallbackType: PricingType): Flow<PricingData>
}
