/*
 * Shows the dashboard's fasting card. It collects the view model's state, picks the end time from
 * whichever fasting phase is active and formats it as a short time, while a tap anywhere on the
 * column calls back into the view model to open fasting.
 */
package fasting.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTypography
import dashboard5.FastingState
import dashboard5.ValtaRiaDashboardViewModel
import java.text.DateFormat
import pl.lanvovio.dietandtraining.R

/**
 * The fasting module of the dashboard: when the running fast or eating window ends; a tap opens
 * fasting.
 */
@Composable
fun ValtaRiaDashboardScreen(viewModel: ValtaRiaDashboardViewModel) {
    // collectAsState recomposes this screen each time the state flow emits a new value.
    val state by viewModel.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.openValtaRia() }
    ) {
        Text(text = stringResource(R.string.fasting_time), style = AppTypography.title)
        // Exhaustive over the three FastingState cases; a new case must be added here or the when
        // stops compiling.
        val endDate = when (val current = state) {
            is FastingState.FastingEndState -> current.endDate
            is FastingState.EatingEndState -> current.endDate
            is FastingState.ConfigState -> null
        }
        // ConfigState has no end time, so only the title is shown in that case.
        if (endDate != null) {
            // SHORT gives just the hour and minute in the device's locale, for example 18:30 or
            // 6:30 PM, with no date.
            Text(
                text = DateFormat.getTimeInstance(DateFormat.SHORT).format(endDate),
                style = AppTypography.headline,
            )
        }
    }
}
