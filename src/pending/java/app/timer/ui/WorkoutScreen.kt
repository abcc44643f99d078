package app.timer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.extensions.clickable
import app.theme.AppTypography
import app.theme.iconPrimary
import app.theme.textSecondary
import app.theme.textTertiary
import components.SectionHeader
import dashboard3.DashboardState
import dashboard3.TrainingsDashboardEvent
import dashboard3.TrainingsDashboardViewModel
import model.DashboardWorkout
import placeholders.Error
import placeholders.Loading
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * collects the view model state and turns every user action into a single sendEvent call.
 */
@Composable
fun WorkoutScreen(
    viewModel: TrainingsDashboardViewModel,
) {
    val state by viewModel.state.collectAsState()

    MaterialTheme {
        Column {
            WorkoutHeader(
                workout = state.workout,
                onSelectIndex = { viewModel.sendEvent(TrainingsDashboardEvent.SelectIndex(it)) },
            )
            WorkoutContent(
                state = state.state,
                workout = state.workout,
                hasSelection = state.profile?.isSummaryEnabled ?: false,
                onPrimary = { viewModel.sendEvent(TrainingsDashboardEvent.PrimaryAction) },
                onSecondary = { viewModel.sendEvent(TrainingsDashboardEvent.SecondaryAction) },
                onTertiary = { viewModel.sendEvent(TrainingsDashboardEvent.TertiaryAction) },
                onQuaternary = { viewModel.sendEvent(TrainingsDashboardEvent.QuaternaryAction) },
                onQuinary = { viewModel.sendEvent(TrainingsDashboardEvent.QuinaryAction) },
            )
        }
    }
}

@Composable
private fun WorkoutHeader(
    workout: DashboardWorkout?,
    onSelectIndex: (Int) -> Unit,
) {
    Box {
        Column {
            // the name and progress row appears only with a workout; the section title always
            // shows.
            if (workout != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = workout.workoutName,
                        color = Color.textSecondary,
                        style = AppTypography.caption,
                    )
                    Spacer(Modifier.width(4.dp))
                    // small dot separating the two texts
                    Spacer(Modifier.size(4.dp).background(Color.textTertiary, CircleShape))
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(StringIds.workoutProgress, workout.progressValue, workout.progressMax),
                        color = Color.textSecondary,
                        style = AppTypography.caption,
                    )
                }
                Spacer(Modifier.width(2.dp))
            }
            SectionHeader(StringIds.dashboardTitle)
        }
        // copied to a local so the null check smart-casts inside the click lambda below.
        val index = workout?.index
        if (index != null) {
            // drawn over the header at the end edge, and only when the workout has an index.
            Image(
                painter = painterResource(DrawableIds.selectIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .padding(bottom = 12.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(remember(onSelectIndex, index) { { onSelectIndex(index) } }),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(Color.iconPrimary),
            )
        }
    }
}

@Composable
private fun WorkoutContent(
    state: DashboardState,
    workout: DashboardWorkout?,
    hasSelection: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
    onQuaternary: () -> Unit,
    onQuinary: () -> Unit,
) {
    // states not listed here fall to else and render nothing.
    when (state) {
        // Loading and Error both take the same 230 dp full-width block.
        DashboardState.Loading -> Loading(Modifier.height(230.dp).fillMaxWidth())
        DashboardState.NoAccess -> NoAccess(onQuinary)
        DashboardState.NoWorkoutPlanned -> NoWorkoutPlanned(onQuaternary)
        // a null workout still renders a card from DashboardWorkout.empty() instead of showing
        // nothing.
        DashboardState.WorkoutPlanned -> renderPlanned(workout ?: DashboardWorkout.empty(), onPrimary)
        DashboardState.WorkoutInProgress -> renderInProgress(workout ?: DashboardWorkout.empty(), onPrimary)
        DashboardState.WorkoutCompleted -> {
            renderCompleted(workout = workout ?: DashboardWorkout.empty(), hasSelection = hasSelection, onPrimary = onPrimary, onSecondary = onSecondary)
        }
        DashboardState.RestDay -> renderRestDay(hasSelection, onSecondary, onTertiary)
        DashboardState.NoWorkoutHistory -> NoWorkoutHistory()
        DashboardState.ChooseProgram -> ChooseProgram(onQuaternary)
        DashboardState.Error -> Error(Modifier.height(230.dp).fillMaxWidth())
        else -> Unit
    }
}

@Composable
private fun renderPlanned(workout: DashboardWorkout, onPrimary: () -> Unit) {
    WorkoutCard(
        WorkoutCardState.Planned(
            workout.title,
            workout.subtitle,
            workout.imageUrl,
            workout.exerciseCount,
            ceil(workout.durationSeconds / 60f).toInt(),
        ),
        onPrimary,
    )
}

@Composable
private fun renderInProgress(workout: DashboardWorkout, onPrimary: () -> Unit) {
    WorkoutCard(
        WorkoutCardState.InProgress(
            workout.title,
            workout.subtitle,
            workout.imageUrl,
            // remaining minutes
            ((workout.durationSeconds - workout.elapsedSeconds) / 60f).roundToInt(),
        ),
        onPrimary,
    )
}

@Composable
private fun renderCompleted(
    workout: DashboardWorkout,
    hasSelection: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // the completed card takes raw durationSeconds, not minutes like the planned and in-progress
    // cards.
    val value = WorkoutCardState.Completed(
        workout.title,
        workout.subtitle,
        workout.imageUrl,
        workout.exerciseCount,
        workout.durationSeconds,
        workout.calories,
    )
    Column {
        WorkoutCard(value, onPrimary)
        // the summary sits under the card only when hasSelection is true; onSecondary also drives
        // the rest-day summary.
        if (hasSelection) {
            Spacer(Modifier.height(12.dp))
            Summary(
                type = SummaryType.WORKOUT_DONE,
                onSelect = onSecondary,
            )
        }
    }
}

@Composable
private fun renderRestDay(hasSelection: Boolean, onSecondary: () -> Unit, onTertiary: () -> Unit) {
    Column {
        RestDay(onTertiary)
        if (hasSelection) {
            Spacer(Modifier.height(12.dp))
            Summary(
                type = SummaryType.REST_DAY,
                onSelect = onSecondary,
            )
        }
    }
}
