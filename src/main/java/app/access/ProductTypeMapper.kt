/*
 * Converts a GraphQL PlanType into the domain ProductType. The when has no else branch, so each
 * new PlanType needs its own case.
 */
package app.access

import app.exercise.PlanType

fun PlanType.map() = mapProductType(this)

private fun mapProductType(planType: PlanType) = when (planType) {
    PlanType.DIET -> ActiveServices.ProductType.DIET
    PlanType.WORKOUT -> ActiveServices.ProductType.WORKOUT
    PlanType.UNKNOWN__ -> ActiveServices.ProductType.UNKNOWN
}
