/*
 * A mindfulness screen for one stream that passes its id under the stream extra key. Equality,
 * hash and text form depend only on id.
 */
package pl.lanvovio.dietandtraining.domain.navigation

internal class OnDemandMindfulnessScreen(val id: Int) : MindfulnessScreen() {

  override val extras = mapOf("extra_stream_id" to id)

  /**
   * Matches on id alone, so any two instances with the same id count as equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnDemandMindfulnessScreen) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "OnDemandMindfulnessScreen(id=$id)"
  }
}
