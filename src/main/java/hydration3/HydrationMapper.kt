/*
 * Maps the hydration-day data from the GraphQL fragment into HydrationDetails for goal, current
 * value and portions. It replaces missing numbers with 0 and missing or unknown units with ML.
 */
package hydration3

import app.exercise.VolumeUnit
import app.fragments.HydrationDayDetails
import hydration2.HydrationDetails
import hydration2.HydrationUnit
import hydration2.HydrationValue

/**
 * toInt truncates, so 250.7 becomes 250. A null portions list becomes an empty list, and a null
 * portion becomes level 0 in ML.
 */
internal fun HydrationDayDetails.toHydrationDetails(): HydrationDetails =
    HydrationDetails(
        goal = HydrationValue(
            level = goal.value?.toInt() ?: 0,
            unit = goal.unit.toHydrationUnit()
        ),
        value = HydrationValue(
            level = value.value?.toInt() ?: 0,
            unit = value.unit.toHydrationUnit()
        ),
        portions = portions?.map { portion ->
            HydrationValue(
                level = portion?.value?.value?.toInt() ?: 0,
                unit = portion?.value?.unit.toHydrationUnit()
            )
        } ?: listOf()
    )

/**
 * The when covers null and every VolumeUnit constant, so it needs no else branch.
 */
private fun VolumeUnit?.toHydrationUnit(): HydrationUnit =
    when (this) {
        null -> HydrationUnit.ML
        VolumeUnit.ML -> HydrationUnit.ML
        VolumeUnit.OZ -> HydrationUnit.OZ
        VolumeUnit.UNKNOWN__ -> HydrationUnit.ML
    }
