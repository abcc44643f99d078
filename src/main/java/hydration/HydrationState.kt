/*
 * Immutable wrapper around the hydration details with value-based equality, so the StateFlow
 * holding it skips updates that do not change the data.
 */
package hydration

import hydration2.HydrationDetails
import hydration2.HydrationValue

class HydrationState(val data: HydrationDetails) {

    companion object {
        /**
         * Two zero-millilitre values and no portions.
         */
        val default: HydrationState = HydrationState(
            data = HydrationDetails(
                HydrationValue(
                    0,
                    hydration2.HydrationUnit.ML,
                ),
                HydrationValue(
                    0,
                    hydration2.HydrationUnit.ML,
                ),
                emptyList(),
            )
        )
    }

    /**
     * Returns a new instance rather than changing this one, so StateFlow sees a distinct value.
     */
    fun withData(data: HydrationDetails) = HydrationState(data)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HydrationState) return false
        // Equality depends only on data, so equal details compare as the same state.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "State(data=$data)"
    }

}
