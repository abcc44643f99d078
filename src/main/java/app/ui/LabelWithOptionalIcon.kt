/*
 * Draws a string resource as a label, followed by a small 16dp icon only when a drawable resource
 * is passed.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

/**
 * A section label, with an icon after it when one is given.
 */
@Composable
fun LabelWithOptionalIcon(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
) {
    // The 8dp bottom padding is chained after the caller's modifier, so it adds to whatever
    // padding the caller already set.
    Row(modifier = modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(text), style = AppTypography.label)
        // With icon null the row holds just the text, with no spacer either.
        if (icon != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // Decorative: no content description.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp))
        }
    }
}
