package pl.lanvovio.dietandtraining.pricing.data.pricing.data

/**
 * This exception carries a message, which may be null, and keeps no cause. fallbackIdentifier is
 * the price list to try instead, when the backend named one.
 */
class PricingException(
    message: String?,
    val fallbackIdentifier: String? = null,
) : Exception(message)
