/*
 * A header row: the title takes the remaining width and the action text sits at the right end,
 * tappable.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.Primary100

/**
 * A section's title with its action on the right; tapping the action calls onActionClick.
 */
@Composable
fun SectionHeader(
    @StringRes titleRes: Int,
    @StringRes actionRes: Int,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth gives the weighted title a width to share.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the title take the free width left after the action is measured,
        // pushing the action to the right edge; a long title is squeezed rather than the action.
        Text(
            text = stringResource(titleRes),
            style = AppTypography.title,
            modifier = Modifier.weight(1f),
        )
        // clickable comes before padding, so the 8dp padding is part of the touch target.
        Text(
            text = stringResource(actionRes),
            color = Color.Primary100,
            style = AppTypography.label,
            modifier = Modifier
                .clickable(onClick = onActionClick)
                .padding(8.dp),
        )
    }
}
