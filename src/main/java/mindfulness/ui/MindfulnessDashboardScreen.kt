/*
 * Draws a full-width column with a title and three tappable rows. Each row forwards its tap to a
 * different handler on the view model, and the screen keeps no state of its own.
 */
package mindfulness.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mindfulness.dashboard.MindfulnessDashboardModuleViewModel
import app.theme.AppTypography
import pl.lanvovio.dietandtraining.R

/**
 * The mindfulness module of the dashboard: sleep, meditation and the rest of mindfulness.
 */
@Composable
fun MindfulnessDashboardScreen(viewModel: MindfulnessDashboardModuleViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.mindfulness_title), style = AppTypography.title)
        ModuleEntry(stringResource(R.string.sleep)) { viewModel.onSleepClick() }
        ModuleEntry(stringResource(R.string.meditation)) { viewModel.onMeditationClick() }
        ModuleEntry(stringResource(R.string.mindfulness)) { viewModel.onMoreClick() }
    }
}

/**
 * A single full-width row of text. clickable comes before padding, so the 12 dp of vertical
 * padding lies inside the touch area and taps on the padding count.
 */
@Composable
private fun ModuleEntry(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        style = AppTypography.bodyMedium,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
    )
}
