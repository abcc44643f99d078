package pl.lanvovio.dietandtraining.architecture.billing

import app.fragments.BillingTypes
import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

data class ProductsSnapshot(
    val timestamp: Long,
    val productVariants: List<BillingTypes>,
    val skuDetails: List<SkuDetailsModel>
): Serializable {
    /**
     * until counts whole hours between the epoch-millisecond timestamp and now (both UTC), so the snapshot stays
     * valid until that count reaches 2.
     */
    fun isValid(): Boolean {
        return LocalDateTime.ofEpochSecond(timestamp / 1000, 0, ZoneOffset.UTC).until(LocalDateTime.now(ZoneOffset.UTC), ChronoUnit.HOURS) < 2
    }
}
