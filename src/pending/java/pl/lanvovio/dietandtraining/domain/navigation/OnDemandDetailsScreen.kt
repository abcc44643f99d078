/*
 * A training screen for one on-demand item that passes its id in the extras map. Equality, hash
 * and text form depend only on id.
 */
package pl.lanvovio.dietandtraining.domain.navigation

internal class OnDemandDetailsScreen(val id: Int) : TrainingScreen() {

  override val extras = mapOf("extra_on_demand_id" to id)

  /**
   * Matches on id alone, so any two instances with the same id count as equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnDemandDetailsScreen) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "OnDemandDetailsScreen(id=$id)"
  }
}
