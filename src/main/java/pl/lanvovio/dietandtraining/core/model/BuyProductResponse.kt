package pl.lanvovio.dietandtraining.core.model

/**
 * The backend's answer to a store purchase sent for activation (payment/pay-by-mobile-app).
 */
data class BuyProductResponse(
    val message: String? = null,
    val status: String? = null,
    val subscriptionId: String? = null,
    val accessTo: String? = null,
    val transactionId: String? = null,
)
