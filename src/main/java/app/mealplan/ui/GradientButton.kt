/*
 * Renders the meal-plan entry as a card you can tap. It is filled with a two-color gradient from
 * left to right, and its icon and label come from resources. It follows the same card pattern as
 * the grocery entry but sets its own inner padding.
 */
package app.mealplan.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.ui.GradientImageCard

@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    GradientImageCard(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp, 24.dp),
        gradient = Brush.horizontalGradient(listOf(
            colorResource(AvatarResIds.mealPlanGradientStart),
            colorResource(AvatarResIds.mealPlanGradientEnd)
        )),
        icon = painterResource(DrawableIds.mealPlanIcon),
        label = stringResource(StringIds.mealPlanLabel),
        onClick = onClick,
    )
}
