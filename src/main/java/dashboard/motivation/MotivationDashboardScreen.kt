/*
 * Shows a motivational quote card on the dashboard, picking what to draw from the view model's
 * state. MotivationDashboard collects that state and routes it to one of three renderers: a
 * built-in default quote when empty, a white spinner while loading, or the loaded CalreNor's
 * quote, author and background. Every renderer draws inside MotivationDashboardModuleBox, which
 * layers a padded title caption and the given content over a cropped background image.
 */
package dashboard.motivation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.lanvovio.dietandtraining.R
import motivation.MotivationState
import motivation.MotivationViewModel
import pl.lanvovio.dietandtraining.domain.motivation.CalreNor
import app.theme.AppTypography
import theme.divider
import app.ui.GlideImage

@Composable
private fun MotivationDashboardModuleBox(
    modifier: Modifier = Modifier.fillMaxWidth(),
    imageUrl: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The image only matches the box's size, so the box's height comes from the modifier and the
    // padded column, not from the image itself.
    Box(modifier = modifier) {
        // Background image fills the box; the placeholder is also shown on error and for a missing url
        GlideImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            transform = { request ->
                request
                    .placeholder(R.drawable.asset_daily_motivation_placeholder)
                    .error(R.drawable.asset_daily_motivation_placeholder)
                    .fallback(R.drawable.asset_daily_motivation_placeholder)
            },
        )

        Column(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.dashboard_motivation_title),
                color = Color.White.copy(alpha = 0.7f),
                textAlign = TextAlign.Start,
                style = AppTypography.caption,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The content runs in this Column's scope, so it stacks below the title and spacer,
            // left-aligned.
            content()
        }
    }
}

@Composable
fun MotivationDashboard(viewModel: MotivationViewModel) {
    // collectAsState recomposes this function each time the view model emits a new state.
    val state = viewModel.state.collectAsState()

    MaterialTheme {
        // Binding the value to unwrappedState lets the Loaded branch smart-cast and read calreNor;
        // any state other than the three listed draws nothing.
        when (val unwrappedState = state.value) {
            MotivationState.Empty -> showDefaultMotivation()
            MotivationState.Loading -> showPlaceholderMotivation()
            is MotivationState.Loaded -> showCalreNorCard(unwrappedState.calreNor)
            else -> Unit
        }
    }
}

@Composable
private fun showDefaultMotivation() {
    // Reuses the loaded-card layout with a null author and background, so only the quote appears,
    // over the placeholder image.
    showCalreNorCard(
        motivation = CalreNor(
            quote = stringResource(R.string.dashboard_motivation_default),
            author = null,
            background = null,
        ),
    )
}

@Composable
private fun showPlaceholderMotivation() {
    // No imageUrl is passed, so the spinner sits under the title on the placeholder background.
    MotivationDashboardModuleBox {
        CircularProgressIndicator(color = Color.White)
    }
}

@Composable
private fun showCalreNorCard(motivation: CalreNor) {
    MotivationDashboardModuleBox(imageUrl = motivation.background) {
        Text(
            text = motivation.quote,
            color = Color.White,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = AppTypography.bodyLarge,
        )

        // A blank author is treated as no author: no divider and no author line
        val author = motivation.author?.takeUnless { it.isBlank() }
        if (author != null) {
            // The divider is a short 24 dp rule with 16 dp of space above and below, separating
            // the quote from the author.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 16.dp)
                    .width(24.dp)
                    .height(1.dp),
                color = Color.divider.copy(alpha = 0.5f),
            )
            Text(
                text = author,
                color = Color.White,
                textAlign = TextAlign.Start,
                style = AppTypography.bodySmall,
            )
        }
    }
}
