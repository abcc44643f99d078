/*
 * Provides an empty object that PricingViewModel uses as its fixed, unchanging state.
 */
package pricing

object PricingDefaults
