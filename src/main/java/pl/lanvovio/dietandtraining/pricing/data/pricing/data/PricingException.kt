package pl.lanvovio.dietandtraining.pricing.data.pricing.data

/**
 * This exception carries only a message, which may be null, and keeps no cause.
 */
class PricingException(
    message: String?,
) : Exception(message)
