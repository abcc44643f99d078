/*
 * A serializable pair of PricingData and its save time in milliseconds, with a fixed serial name.
 */
package pricing3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

@Serializable
@SerialName("pl.lanvovio.dietandtraining.domain.pricing.template.PricingDataSnapshot")
data class PricingDataSnapshot(
  private val timestamp: Long,
  val data: PricingData
) {
  /**
   * An age of 119 minutes counts as recent; 120 minutes does not.
   */
  val isRecent
    get() = LocalDateTime
      .ofEpochSecond(timestamp / 1000, 0, ZoneOffset.UTC)
      .until(LocalDateTime.now(ZoneOffset.UTC), ChronoUnit.HOURS) < 2
}
