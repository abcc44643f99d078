/*
 * Serves as the base for providers that build pricing locally in one language. The language, and a
 * context configured for it, are read once at construction, so a later language change is not seen
 * by an existing instance. Subclasses supply the default and special-offer pricing, and pricingFor
 * picks between them; subclasses may extend that choice.
 */
package app.pricing

import android.content.Context
import app.language.LanguageManager
import pricing2.PricingType
import pricing3.PricingData

abstract class BasePricingProvider(
    context: Context,
    languageManager: LanguageManager
) {
    private val language = languageManager.currentLanguage()
    private val localizedContext = languageManager.configureContext(context, language)

    protected abstract fun createDefaultPricing(): PricingData
    protected abstract fun createSpecialOfferPricing(): PricingData

    open fun pricingFor(type: PricingType): PricingData {
        return when (type) {
            // SO is the only type with its own builder here, so every other type gets the default
            // pricing, including LIVE unless a subclass overrides pricingFor.
            PricingType.SO -> createSpecialOfferPricing()
            else -> createDefaultPricing()
        }
    }

    protected fun getLocalizedString(resId: Int): String = localizedContext.getString(resId)
}
