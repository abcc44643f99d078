/*
 * Shows a full-width, 200dp rounded skeleton-coloured card holding an image above a short line of
 * text. Both are centred horizontally and vertically in the column, and the caller's modifier is
 * chained after the fixed size and background.
 */
package valtaria.intro.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.theme.AppTypography
import app.theme.Primary100
import app.theme.Skeleton

@Composable
fun IntroHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(color = Color.Skeleton, RoundedCornerShape(15.dp))
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(DrawableIds.intro_header_image),
            contentDescription = null,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The text comes from a string resource and uses the Primary100 colour with the bodySmall
        // style, under an 8dp gap.
        Text(
            text = stringResource(StringIds.intro_header_text),
            color = Color.Primary100,
            style = AppTypography.bodySmall
        )
    }
}
