/*
 * Groups a goal, a current value and portion sizes, and exposes their levels and unit.
 */
package hydration2

data class HydrationDetails(
    val goal: HydrationValue,
    val value: HydrationValue,
    val portions: List<HydrationValue>,
) {
    val valueLevel
        get() = value.level

    val goalLevel
        get() = goal.level

    val valueUnit
        get() = value.unit
}
