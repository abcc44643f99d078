/*
 * Draws a workout-done card whose text, icon and background all come from fixed resources, so only
 * the click action and modifier can vary. A cropped background image fills a rounded, raised card.
 * A centered column of white title, subtitle and image button sits on top of it. The same onClick
 * is given to both the card area and the button.
 */
package app.timer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.theme.AppTypography
import app.ui.ImageButton

@Composable
fun WorkoutDoneCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        elevation = 4.dp,
    ) {
        // The whole card area is clickable. Center alignment places the column in the middle of
        // the image.
        Box(
            modifier = Modifier.clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // matchParentSize takes the Box size after the Column is measured, so the text column
            // sets the card height and the image never enlarges it. Crop fills that area without
            // distortion by cutting off the edges, and a null contentDescription marks the image
            // as decorative.
            Image(
                painter = painterResource(DrawableIds.workout_done_background),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier.padding(19.5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                val typography = AppTypography
                Text(
                    text = stringResource(StringIds.workout_done_title),
                    style = typography.title,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                )
                // Equal 8dp gaps separate the title, subtitle and button.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(StringIds.workout_done_subtitle),
                    style = typography.bodySmall,
                    color = Color.White,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The button gets the same onClick as the card, so a tap on the button and a tap
                // elsewhere on the card do the same thing.
                ImageButton(
                    painterResource(DrawableIds.workout_done_button_icon),
                    stringResource(StringIds.workout_done_button),
                    onClick = onClick,
                )
            }
        }
    }
}
