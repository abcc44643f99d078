/*
 * Renders the grocery-list entry as a full-width card you can tap. The card has a flat background
 * color, and its icon and label come from resources. Each tap is passed to onClick.
 */
package app.mealplan.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.ui.GradientImageCard

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    GradientImageCard(
        gradient = SolidColor(colorResource(AvatarResIds.groceryListBackground)),
        icon = painterResource(DrawableIds.groceryListIcon),
        label = stringResource(StringIds.groceryListLabel),
        onClick = onClick,
        modifier = modifier,
    )
}
