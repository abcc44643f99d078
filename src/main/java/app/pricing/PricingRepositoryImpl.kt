/*
 * Resolves pricing data for a pricing id, taking a recent local snapshot or a remote load, then
 * falling back in turn to an identifier carried by a PricingException, a default pricing and the
 * locally stored pricing for the type. fetchPricingData first swaps a blank id for a default id
 * fetched remotely, then loadPricingData runs the fallback stages in order. Each result is
 * enriched with store SKU details and saved locally. fetchFallbackPricing never calls the remote
 * source; it uses a recent stored snapshot or else the local pricing for the type.
 */
package app.pricing

import javax.inject.Singleton
import javax.inject.Inject
import logging.DebugLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.lanvovio.dietandtraining.pricing.data.pricing.data.PricingException
import pricing2.PricingRepository as PricingRepository2
import pricing2.PricingType
import pricing3.PricingDataSnapshot
import pricing3.PricingData
import pricing3.PricingData.PriceUnit
@Singleton

class PricingRepositoryImpl @Inject constructor(
    private val localDataSource: PricingRepository,
    private val remoteDataSource: RemotePricingDataSource,
    private val storeDataSource: SkuDetailsFetcher,
) : PricingRepository2 {

    override fun fetchPricingData(
        pricingId: String?,
        usePricingDataSnapshotIfValid: Boolean,
        pricingType: PricingType
    ): Flow<PricingData> {
        // Nothing runs until the flow is collected, and it emits exactly one item or throws.
        return flow {
            val finalPricingId = if (pricingId.isNullOrBlank()) {
                getDefaultPricingId(pricingType)
            } else {
                pricingId
            }
            val data = loadPricingData(finalPricingId, usePricingDataSnapshotIfValid, pricingType)
            emit(data)
        }
    }

    override fun fetchFallbackPricing(fallbackType: PricingType): Flow<PricingData> {
        val fallbackId = when (fallbackType) {
            PricingType.LIVE -> "fallback_live_pricing"
            PricingType.PRICING -> "fallback_pricing"
            PricingType.SO -> "fallback_special_offer"
        }
        // A recent stored snapshot is returned as it is, without a store update or a save; only
        // the local type pricing goes through updateWithStoreData and savePricing.
        return loadLocalPricing(fallbackId)?.let { flowOf(it) }
            ?: flowOf(localDataSource.pricingFor(fallbackType))
                .map { updateWithStoreData(it) }
                .onEach { localDataSource.savePricing(it) }
    }

    /**
     * A blank remote id, or a remote fetch that fails or brings nothing, is treated as missing and
     * replaced by the hardcoded id.
     */
    private suspend fun getDefaultPricingId(fallbackType: PricingType): String {
        return try {
            when (fallbackType) {
                PricingType.LIVE -> remoteDataSource.getDefaultLivePricingId()
                else -> remoteDataSource.getDefaultPricingId()
            }
        } catch (e: Exception) {
            DebugLog.d(e)
            null
        }?.takeUnless { it.isBlank() }
            ?: "android_regular202211" // Wartość domyślna, jeśli nie uda się pobrać
    }

    private suspend fun getFirstDefaultFallbackPricing(
        usePricingDataSnapshotIfValid: Boolean,
        fallbackType: PricingType
    ): PricingData {
        // Only PRICING tries the hardcoded id through the snapshot or remote path; LIVE and SO go
        // straight to the local pricing for the type.
        return when (fallbackType) {
            PricingType.PRICING -> prepareDataLoadRequest(
                "android_regular202211",
                usePricingDataSnapshotIfValid
            ).first()
            else -> localDataSource.pricingFor(fallbackType)
        }
    }

    private fun loadLocalPricing(pricingId: String): PricingData? {
        return try {
            // A snapshot that fails isRecent gives null, the same result as a read error, so
            // callers treat both as no usable snapshot.
            localDataSource.getStoredPricing(pricingId)
                ?.takeIf(PricingDataSnapshot::isRecent)
                ?.data
        } catch (e: Exception) {
            DebugLog.d(e)
            null
        }
    }

    /**
     * Only PRICING yields data here; for LIVE and SO the result is null, so the last catch stage
     * rethrows.
     */
    private fun getDefaultPricingForType(fallbackType: PricingType): PricingData? {
        return when (fallbackType) {
            PricingType.PRICING -> localDataSource.pricingFor(fallbackType)
            else -> null
        }
    }

    private suspend fun loadPricingData(
        pricingId: String,
        usePricingDataSnapshotIfValid: Boolean,
        fallbackType: PricingType
    ): PricingData {
        // Each catch handles only exceptions from upstream, including one thrown inside an earlier
        // catch, so the stages run as a cascade. Failures in map or onEach are not caught by them.
        return prepareDataLoadRequest(pricingId, usePricingDataSnapshotIfValid)
            .catch {
                DebugLog.d(it)
                // Failed to load pricing for given identifier, fallback pricing identifier could be available
                if (it !is PricingException) {
                    throw it
                }
                val retryPricingIdentifier = it.fallbackIdentifier
                // Retrying the same id would fail the same way. For example, a fallbackIdentifier
                // equal to pricingId rethrows and moves straight to the default-pricing stage.
                if (retryPricingIdentifier == null || retryPricingIdentifier == pricingId) {
                    throw it
                }
                emit(prepareDataLoadRequest(retryPricingIdentifier, usePricingDataSnapshotIfValid).first())
            }
            .catch {
                DebugLog.d(it)
                // Failed to load pricing for given identifier and it's fallback, here we fall back to the default pricing
                emit(
                    getFirstDefaultFallbackPricing(
                        usePricingDataSnapshotIfValid,
                        fallbackType
                    )
                )
            }
            .catch {
                DebugLog.d(it)
                // Default pricing failed as well, use the locally stored one for the type or rethrow
                emit(getDefaultPricingForType(fallbackType) ?: throw it)
            }
            .map(::updateWithStoreData)
            // A recent snapshot that was reused is not saved again, so its age still runs out.
            .onEach {
                if (!usePricingDataSnapshotIfValid || loadLocalPricing(it.pricingId) == null) localDataSource.savePricing(it)
            }
            .first()
    }

    private suspend fun prepareDataLoadRequest(
        pricingId: String,
        usePricingDataSnapshotIfValid: Boolean
    ): Flow<PricingData> = flow {
        emit(
            if (usePricingDataSnapshotIfValid) {
                loadLocalPricing(pricingId)
            } else {
                null
            } ?: remoteDataSource.loadPricing(pricingId)
        )
    }

    private suspend fun updateWithStoreData(pricingData: PricingData): PricingData {
        // One id is taken per price unit, in order, with duplicates kept.
        val skuIds = pricingData.priceUnits.map(PriceUnit::productId)
        return pricingData.withSkuDetails(storeDataSource.fetchSkuDetails(skuIds))
    }
}
