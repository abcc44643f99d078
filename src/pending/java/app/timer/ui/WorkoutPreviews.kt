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
import model.Difficulty

object WorkoutPreviews {

    val screenPreview = @Composable {
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so screen readers skip the icon and the title text
            // carries the meaning.
            Image(painter = painterResource(DrawableIds.headerIcon), contentDescription = null)
            Spacer(Modifier.width(8.dp))
            // The colour is fixed to white and does not follow the theme.
            Text(
                text = stringResource(StringIds.headerTitle),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = AppTypography.bodySmall
            )
        }
    }

    /**
     * Together these previews cover Exercise, Ongoing and Completed items and every Difficulty
     * value, including null. Durations range from 1 to 123456789 seconds, so the smallest and
     * widest numbers ExerciseCard must fit are both shown.
     */
    val easyPreview = @Composable {
        ExerciseCard(
            item = WorkoutItem.Exercise(
                title = "Booty Bulding Leg Day with dumbbells",
                imageRes = null,
                durationSeconds = 28,
                difficulty = Difficulty.EASY,
                exerciseCount = 33
            ),
            onAction = {})
    }
    val mediumPreview = @Composable {
        ExerciseCard(
            item = WorkoutItem.Exercise(
                title = "Booty Bulding Leg Day with dumbbells",
                imageRes = null,
                durationSeconds = 1234,
                difficulty = Difficulty.MEDIUM,
                exerciseCount = 123456789
            ),
            onAction = {}) }

    val hardPreview = @Composable {
        ExerciseCard(
            item = WorkoutItem.Ongoing(
                title = "Booty Bulding Leg Day with dumbbells",
                imageRes = null,
                durationSeconds = 1,
                difficulty = Difficulty.HARD
            ),
            onAction = {}) }

    /**
     * difficulty = null shows how ExerciseCard renders an item with no difficulty.
     */
    val unknownPreview = @Composable {
        ExerciseCard(
            item = WorkoutItem.Ongoing(
                title = "Booty Bulding Leg Day with dumbbells",
                imageRes = null,
                durationSeconds = 123456789,
                difficulty = null
            ),
            onAction = {}) }

    val alternateHardPreview = @Composable {
        ExerciseCard(
            item = WorkoutItem.Completed(
                title = "Booty Bulding Leg Day with dumbbells",
                imageRes = null,
                durationSeconds = 1234,
                difficulty = Difficulty.HARD,
                sets = 12,
                timeElapsed = 1234
            ),
            onAction = {}) }
}
