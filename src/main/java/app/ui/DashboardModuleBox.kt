/*
 * Shared dashboard pieces: DashboardModuleBox frames a module's content in a padded grey rounded
 * card, and DashboardErrorInfo is a centered connection-error line.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.Grey05
import app.theme.Grey55
import pl.lanvovio.dietandtraining.R

/**
 * The rounded box each dashboard module is drawn in; an empty box is the placeholder shown while
 * the modules load.
 */
@Composable
fun DashboardModuleBox(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Modifier order matters: the outer padding sets the gap around the card, the background is
    // drawn inside it, and the second padding insets the content; heightIn keeps the grey card at
    // least 64dp tall, so an empty placeholder box still shows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .heightIn(min = 64.dp)
            .background(Color.Grey05, RoundedCornerShape(16.dp))
            .padding(16.dp),
        content = content,
    )
}

/**
 * Shown above the modules when the dashboard could not be loaded.
 */
@Composable
fun DashboardErrorInfo(modifier: Modifier = Modifier) {
    // Full width with centered text, so the message sits in the middle of its row.
    Text(
        text = stringResource(R.string.connection_error),
        color = Color.Grey55,
        textAlign = TextAlign.Center,
        style = AppTypography.bodySmall,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
    )
}
