/*
 * Fetches pricing remotely. The default pricing id and the default live pricing id come from
 * remote config, and loadPricing runs the GraphQL PricesQuery for an id and turns the response
 * data into PricingData with PricingResponseParser.
 */
package app.pricing

import javax.inject.Singleton
import javax.inject.Inject
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import app.pricing.template.PricingResponseParser
import app.pricing4.PricesQuery
import kotlinx.coroutines.flow.first
import pricing3.PricingData
import remoteconfig.RemoteConfigProvider
import kotlinx.coroutines.rx2.asFlow
@Singleton

class RemotePricingDataSource @Inject constructor(
    dataSource: GraphQLNetworkDataSource,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val pricingTemplateDataMapper: PricingResponseParser
) : BaseRepository(dataSource) {

    /**
     * asFlow().first() suspends until remote config emits once, keeps that value and cancels the
     * rest; if the source completes without a value, first throws NoSuchElementException.
     */
    suspend fun getDefaultLivePricingId(): String = remoteConfigProvider.getDefaultLivePricingId().asFlow().first()

    suspend fun getDefaultPricingId(): String = remoteConfigProvider.getDefaultPricingId().asFlow().first()

    /**
     * The requested id is passed to the query and again to the parser, together with
     * response.data.
     */
    suspend fun loadPricing(pricingId: String): PricingData = PricesQuery(id = pricingId).queryAwait()
        .let { response -> pricingTemplateDataMapper.parse(pricingId, response.data) }

}
