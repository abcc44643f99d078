/*
 * Maps each activity chart kind to its resource ids for a primary and a secondary color, a title,
 * an icon, a unit and an average unit.
 */
package pelririo

import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

enum class ActivityChartType(
    val primaryColor: Int,
    val secondaryColor: Int,
    val title: Int,
    val icon: Int,
    val unit: Int?,
    val averageUnit: Int
) {
    /**
     * STEPS has no unit, so its unit is null. Its average unit still comes from a separate string.
     */
    STEPS(AvatarResIds.stepsPrimary, AvatarResIds.stepsSecondary, StringIds.stepsTitle, DrawableIds.stepsIcon, null, StringIds.stepsAverageUnit),
    /**
     * For the other three kinds, the same unit string serves as both unit and averageUnit.
     */
    MOVE_MINUTES(AvatarResIds.moveMinutesPrimary, AvatarResIds.moveMinutesSecondary, StringIds.moveMinutesTitle, DrawableIds.moveMinutesIcon, StringIds.moveMinutesUnit, StringIds.moveMinutesUnit),
    ENERGY_EXPENDED(AvatarResIds.energyExpendedPrimary, AvatarResIds.energyExpendedSecondary, StringIds.energyExpendedTitle, DrawableIds.energyExpendedIcon, StringIds.energyExpendedUnit, StringIds.energyExpendedUnit),
    HEART_POINTS(AvatarResIds.heartPointsPrimary, AvatarResIds.heartPointsSecondary, StringIds.heartPointsTitle, DrawableIds.heartPointsIcon, StringIds.heartPointsUnit, StringIds.heartPointsUnit)
}
