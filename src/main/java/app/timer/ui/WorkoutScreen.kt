/*
 * Renders a workout dashboard in Compose from the state of TrainingsDashboardViewModel: a header
 * with the current workout's name, program-day progress and a select icon, then a content area
 * chosen by the dashboard status. WorkoutScreen collects the state and passes plain values and
 * lambdas down, and each lambda sends one DashboardInput back through sendEvent. The composables
 * below keep no state of their own beyond a remembered click callback. The status helpers turn a
 * DashboardWorkout into a WorkoutItem variant, hand it to TimerScreen, and add a SummaryCard
 * underneath when a date is selected.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.AppTypography
import app.theme.Grey40
import app.theme.Grey55
import app.theme.Primary100
import app.theme.Skeleton
import app.ui.DashboardErrorInfo
import dashboard3.DashboardInput
import dashboard3.DashboardStatus
import dashboard3.TrainingsDashboardViewModel
import model.DashboardWorkout
import kotlin.math.ceil
import kotlin.math.roundToInt

@Composable
fun WorkoutScreen(
    viewModel: TrainingsDashboardViewModel,
) {
    // collectAsState subscribes to the view model's state flow and recomposes this screen whenever
    // a new state is emitted; the delegated read always gives the latest value.
    val state by viewModel.state.collectAsState()

    MaterialTheme {
        Column {
            WorkoutHeader(
                workout = state.workout,
                onSelectIndex = { viewModel.sendEvent(DashboardInput.ProgramDetailsClick(it)) },
            )
            // hasSelection is true only when selectedDate is non-null. It decides whether the
            // completed and rest-day layouts add their SummaryCard.
            WorkoutContent(
                state = state.status,
                workout = state.workout,
                hasSelection = state.selectedDate != null,
                onPrimary = { viewModel.sendEvent(DashboardInput.WorkoutClick) },
                onSecondary = { viewModel.sendEvent(DashboardInput.RestDayClick) },
                onTertiary = { viewModel.sendEvent(DashboardInput.SingleWorkoutsClick) },
                onQuaternary = { viewModel.sendEvent(DashboardInput.ChooseProgramClick) },
                onQuinary = { viewModel.sendEvent(DashboardInput.GetAccessClick) },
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
            // The name and progress row appears only when there is a workout, while the dashboard
            // title below it is always shown.
            if (workout != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = workout.workoutName,
                        color = Color.Grey55,
                        style = AppTypography.labelSmall,
                    )
                    Spacer(Modifier.width(4.dp))
                    // small dot separating the two texts
                    Spacer(Modifier.size(4.dp).background(Color.Grey40, CircleShape))
                    Spacer(Modifier.width(4.dp))
                    // The progress string is formatted with programDay and programDays in that
                    // order, so day 3 of a 12-day program fills the two placeholders with 3 and
                    // 12.
                    Text(
                        text = stringResource(StringIds.workoutProgress, workout.programDay, workout.programDays),
                        color = Color.Grey55,
                        style = AppTypography.labelSmall,
                    )
                }
                Spacer(Modifier.width(2.dp))
            }
            Text(text = stringResource(StringIds.dashboardTitle), style = AppTypography.title)
        }
        // Copying programId into a local lets the compiler smart-cast it to non-null inside the
        // click lambda below.
        val index = workout?.programId
        if (index != null) {
            // remember is keyed on both onSelectIndex and index, so the click lambda is rebuilt
            // only when either changes. CenterEnd places the icon at the right edge of the Box, on
            // top of the text column.
            Image(
                painter = painterResource(DrawableIds.selectIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .padding(bottom = 12.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = remember(onSelectIndex, index) { { onSelectIndex(index) } }),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(Color.Primary100),
            )
        }
    }
}

@Composable
private fun WorkoutContent(
    state: DashboardStatus,
    workout: DashboardWorkout?,
    hasSelection: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
    onQuaternary: () -> Unit,
    onQuinary: () -> Unit,
) {
    // Statuses not listed here fall into the else branch and render nothing.
    when (state) {
        // The loading skeleton is 230dp tall, the same height given to the error view, so
        // switching between those two states keeps the area's size.
        DashboardStatus.Loading -> Box(
            Modifier.height(230.dp).fillMaxWidth().background(Color.Skeleton, RoundedCornerShape(15.dp))
        )
        DashboardStatus.NoAccess -> ActionSlot(onQuinary)
        DashboardStatus.NoWorkoutPlanned -> SectionFooter(onQuaternary)
        // a null workout still renders a card from DashboardWorkout.empty instead of showing
        // nothing.
        DashboardStatus.WorkoutPlanned -> renderPlanned(workout ?: DashboardWorkout.empty, onPrimary)
        DashboardStatus.WorkoutInProgress -> renderInProgress(workout ?: DashboardWorkout.empty, onPrimary)
        DashboardStatus.WorkoutCompleted -> {
            renderCompleted(workout = workout ?: DashboardWorkout.empty, hasSelection = hasSelection, onPrimary = onPrimary, onSecondary = onSecondary)
        }
        DashboardStatus.RestDay -> renderRestDay(hasSelection, onSecondary, onTertiary)
        DashboardStatus.NoWorkoutHistory -> InfoSection()
        DashboardStatus.ChooseProgram -> SectionTitle(onQuaternary)
        DashboardStatus.Error -> DashboardErrorInfo(Modifier.height(230.dp).fillMaxWidth())
        else -> Unit
    }
}

@Composable
private fun renderPlanned(workout: DashboardWorkout, onPrimary: () -> Unit) {
    // ceil rounds any partial minute up. For example, 61 seconds gives 1.017, which becomes 2
    // minutes, and 0 seconds stays 0.
    TimerScreen(
        WorkoutItem.Scheduled(
            workout.workoutName,
            workout.workoutImage,
            workout.workoutDifficulty,
            workout.exerciseCount,
            ceil(workout.durationInSeconds / 60f).toInt(),
        ),
        onPrimary,
    )
}

@Composable
private fun renderInProgress(workout: DashboardWorkout, onPrimary: () -> Unit) {
    // The remaining time is rounded to the nearest minute rather than up. For example, a duration
    // of 1800 with progress 1710 leaves 90 seconds, which is 1.5 and rounds to 2.
    TimerScreen(
        WorkoutItem.Ongoing(
            workout.workoutName,
            workout.workoutImage,
            workout.workoutDifficulty,
            // remaining minutes
            ((workout.durationInSeconds - workout.progressInSeconds) / 60f).roundToInt(),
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
    // Completed receives durationInSeconds unconverted, unlike the Scheduled and Ongoing variants,
    // which get minutes. It also carries energyExpenditure.
    val value = WorkoutItem.Completed(
        workout.workoutName,
        workout.workoutImage,
        workout.workoutDifficulty,
        workout.exerciseCount,
        workout.durationInSeconds,
        workout.energyExpenditure,
    )
    Column {
        TimerScreen(value, onPrimary)
        // In WorkoutScreen, onSecondary sends RestDayClick, so this summary card reports that
        // event only when a date is selected.
        if (hasSelection) {
            Spacer(Modifier.height(12.dp))
            SummaryCard(
                type = SummaryType.WORKOUT_DONE,
                onClick = onSecondary,
            )
        }
    }
}

@Composable
private fun renderRestDay(hasSelection: Boolean, onSecondary: () -> Unit, onTertiary: () -> Unit) {
    Column {
        // The rest-day card's action is onTertiary, which WorkoutScreen wires to
        // SingleWorkoutsClick. The optional summary card below it uses onSecondary, the same
        // callback the completed layout uses.
        WorkoutDoneCard(onTertiary)
        if (hasSelection) {
            Spacer(Modifier.height(12.dp))
            SummaryCard(
                type = SummaryType.REST_DAY,
                onClick = onSecondary,
            )
        }
    }
}
