/*
 * Draws a clickable summary card for one SummaryType. A horizontal gradient made from two color
 * resources is the card background, and the three private lookups below choose the icon and the
 * two label texts for that type, all passed to GradientImageCard.
 */
package app.timer.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.ui.GradientImageCard

@Composable
fun SummaryCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    type: SummaryType,
) {
    // The colors are resolved from resources on each composition and run from start on the left to
    // end on the right.
    val brush = Brush.horizontalGradient(
        listOf(
            colorResource(AvatarResIds.summary_gradient_start),
            colorResource(AvatarResIds.summary_gradient_end),
        ),
    )
    GradientImageCard(
        gradient = brush,
        icon = painterResource(imageRes(type)),
        // The card has one label: the top text over the bottom text.
        label = stringResource(topTextRes(type)) + "\n" + stringResource(bottomTextRes(type)),
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Each lookup is a when with no else branch, so a new SummaryType value will not compile until all
 * three functions map it.
 */
private fun topTextRes(type: SummaryType): Int = when (type) {
    SummaryType.WORKOUT_DONE -> StringIds.summary_workout_done_top
    SummaryType.REST_DAY -> StringIds.summary_rest_day_top
}

private fun bottomTextRes(type: SummaryType): Int = when (type) {
    SummaryType.WORKOUT_DONE -> StringIds.summary_workout_done_bottom
    SummaryType.REST_DAY -> StringIds.summary_rest_day_bottom
}

private fun imageRes(type: SummaryType): Int = when (type) {
    SummaryType.WORKOUT_DONE -> DrawableIds.summary_workout_done
    SummaryType.REST_DAY -> DrawableIds.summary_rest_day
}
