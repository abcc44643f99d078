/*
 * Carries one non-null message string from a response.
 */
package pl.lanvovio.dietandtraining.core.model.wrapper

data class AdvertisingIdResponse(
    val message: String
)
