/*
 * Lays out one full-width row with an optional icon, then a column of texts. Each optional part is
 * drawn only when its resource id is non-null. Passing onClick both makes the whole row tappable
 * and turns the action text from grey to the primary colour.
 */
package ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.Grey55
import app.theme.Primary100

/**
 * A row of the dashboard's empty states: an optional icon before a description, an optional longer
 * description and an optional action text. Only a row with onClick reacts to taps.
 */
@Composable
fun IconTextRow(
    @StringRes descriptionRes: Int,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    @StringRes textRes: Int? = null,
    @StringRes descriptionExtended: Int? = null,
    onClick: (() -> Unit)? = null,
) {
    // clickable comes before padding, so the tap area and ripple also cover the 12 dp of vertical
    // padding. Without onClick, the empty Modifier adds nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16 dp spacer belongs to the icon, so a row without an icon starts its text at the
        // left edge.
        if (iconRes != null) {
            Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(Modifier.width(16.dp))
        }
        // weight(1f) gives the text column all the width left after the 40 dp icon and spacer, so
        // long texts wrap instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(descriptionRes), style = AppTypography.title)
            // The longer description sits under the title in grey and is left out entirely when
            // its resource id is null.
            if (descriptionExtended != null) {
                Text(
                    text = stringResource(descriptionExtended),
                    color = Color.Grey55,
                    style = AppTypography.bodySmall,
                )
            }
            if (textRes != null) {
                // The action text is primary-coloured only when a tap does something; otherwise it
                // matches the grey of the extended description.
                Text(
                    text = stringResource(textRes),
                    color = if (onClick != null) Color.Primary100 else Color.Grey55,
                    style = AppTypography.label,
                )
            }
        }
    }
}
