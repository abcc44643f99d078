/*
 * Serves pricing from the injected fallback provider, and saves or restores PricingData in
 * preferences as JSON snapshots stamped with their save time. Keys combine the language captured
 * at construction with the pricing id, so savePricing and getStoredPricing find each other's data
 * only within one language.
 */
package app.pricing

import javax.inject.Singleton
import javax.inject.Inject
import app.belritra.PreferencesStore
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.language.LanguageManager
import pricing2.PricingType
import pricing3.PricingData
import pricing3.PricingDataSnapshot
@Singleton

class PricingRepository @Inject constructor(
    languageManager: LanguageManager,
    private val preferences: PreferencesStore,
    private val fallbackPricingDataProvider: BasePricingProvider
) {

    /**
     * Read once, so after a language change this singleton still reads and writes the keys of the
     * earlier language.
     */
    private val language = languageManager.currentLanguage().lang

    fun pricingFor(pricingType: PricingType): PricingData = fallbackPricingDataProvider.pricingFor(pricingType)

    fun getStoredPricing(pricingId: String): PricingDataSnapshot? {
        val key = PreferencesStore.pricingDataKey(language, pricingId)
        // Returns null when nothing is stored under the key; malformed stored JSON makes
        // decodeFromString throw a SerializationException rather than return null.
        return preferences.getString(key, null)?.let { versioned ->
            Json.decodeFromString<PricingDataSnapshot>(versioned)
        }
    }

    fun savePricing(data: PricingData) {
        val key = PreferencesStore.pricingDataKey(language, data.pricingId)
        // The timestamp is wall-clock milliseconds taken when savePricing runs, not when the
        // pricing was fetched.
        val value =
            PricingDataSnapshot(System.currentTimeMillis(), data).let { versioned ->
                Json.encodeToString(versioned)
            }
        preferences.putString(key, value)
    }

}
