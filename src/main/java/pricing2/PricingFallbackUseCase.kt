/*
 * A use case whose run passes one pricing type straight to the repository's fallback fetch and
 * returns that Flow.
 */
package pricing2

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pricing3.PricingData

class PricingFallbackUseCase @Inject constructor(private val repository: PricingRepository): app.domain.UseCase<Flow<PricingData>, PricingType>() {
    override fun run(params: PricingType): Flow<PricingData> {
        return repository.fetchFallbackPricing(params)
    }
}
