/*
 * Declares the pricing type enum, whose sole constant is PRICING.
 */
package app.pricing.model

enum class PricingType {
    PRICING,
}
