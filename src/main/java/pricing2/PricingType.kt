/*
 * Pricing variants passed through the use cases to the repository.
 */
package pricing2

enum class PricingType {
    PRICING,
    SO,
    LIVE
}
