/*
 * Collects composable lambdas used as design previews: one draws a header row, and the rest render
 * TimerScreen with a WorkoutItem in the Scheduled, Ongoing or Completed state. Every TimerScreen
 * preview passes the same long title, image = null and a no-op onClick, so only the state type,
 * the difficulty and the numeric fields differ between them.
 */
package app.timer.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.theme.AppTypography
import app.difficulty.Difficulty

object WorkoutPreviews {

    /**
     * Header strip: a decorative icon with no content description, an 8 dp gap, then the title.
     * The explicit color and fontWeight take precedence over those attributes in bodySmall.
     */
    val screenPreview = @Composable {
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(DrawableIds.headerIcon), contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(StringIds.headerTitle),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = AppTypography.bodySmall
            )
        }
    }

    /**
     * Together these previews cover Scheduled, Ongoing and Completed items and every Difficulty
     * value, including null. Durations range from 1 to 123456789 seconds, so the smallest and
     * widest numbers TimerScreen must fit are both shown.
     */
    val easyPreview = @Composable {
        // Baseline case: a Scheduled item with a modest two-digit duration and exercise count.
        TimerScreen(
            state = WorkoutItem.Scheduled(
                title = "Booty Bulding Leg Day with dumbbells",
                image = null,
                durationInMinutes = 28,
                difficulty = Difficulty.EASY,
                exercises = 33
            ),
            onClick = {})
    }
    /**
     * Uses the same Scheduled shape with a four-digit duration and a nine-digit exercise count, to
     * check that wide numbers fit.
     */
    val mediumPreview = @Composable {
        TimerScreen(
            state = WorkoutItem.Scheduled(
                title = "Booty Bulding Leg Day with dumbbells",
                image = null,
                durationInMinutes = 1234,
                difficulty = Difficulty.MEDIUM,
                exercises = 123456789
            ),
            onClick = {}) }

    /**
     * Ongoing items carry a remaining time instead of a duration and an exercise count; 1 minute
     * is the smallest value these previews use.
     */
    val hardPreview = @Composable {
        TimerScreen(
            state = WorkoutItem.Ongoing(
                title = "Booty Bulding Leg Day with dumbbells",
                image = null,
                remainingTimeInMinutes = 1,
                difficulty = Difficulty.HARD
            ),
            onClick = {}) }

    /**
     * difficulty = null shows how TimerScreen renders an item with no difficulty.
     */
    val unknownPreview = @Composable {
        // Also pairs the missing difficulty with a nine-digit remaining time.
        TimerScreen(
            state = WorkoutItem.Ongoing(
                title = "Booty Bulding Leg Day with dumbbells",
                image = null,
                remainingTimeInMinutes = 123456789,
                difficulty = null
            ),
            onClick = {}) }

    /**
     * Completed items report kcal, an exercise count and total time in seconds rather than a
     * duration. The difficulty matches hardPreview, so this preview contrasts with it mainly
     * through the state type.
     */
    val alternateHardPreview = @Composable {
        TimerScreen(
            state = WorkoutItem.Completed(
                title = "Booty Bulding Leg Day with dumbbells",
                image = null,
                kcal = 1234,
                difficulty = Difficulty.HARD,
                exercises = 12,
                totalTimeInSeconds = 1234
            ),
            onClick = {}) }
}
