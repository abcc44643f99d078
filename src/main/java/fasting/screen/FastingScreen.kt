/*
 * Collects the view model's greeting flow as Compose state and draws it as a bold, centered white
 * title on a black box. FastingScreen owns the subscription and recomposes when a new string
 * arrives, passing it to the private TitleText, which only lays it out.
 */
package fasting.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.AppTypography

import welcome.WelcomeViewModel

/** Shows the view model's title text inside the material theme. */
@Composable
fun FastingScreen(
    viewModel: WelcomeViewModel
) {
    // collectAsState ties the subscription to this composition, and the initial value is shown
    // until greeting first emits.
    val titleText by viewModel.greeting.collectAsState(initial = "")

    MaterialTheme {
        TitleText(title = titleText)
    }
}

/** Title text on a colored background. */
@Composable
private fun TitleText(
    title: String,
    modifier: Modifier = Modifier.Companion
) {
    // The background is applied before the caller's modifier, so any padding passed in falls
    // inside the black area.
    Box(
        modifier = Modifier.Companion
            .background(Color.Black)
            .then(modifier)
    ) {
        // fillMaxWidth lets TextAlign.Center center the text across the whole box.
        Text(
            text = title,
            style = AppTypography.title,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
        )
    }
}
