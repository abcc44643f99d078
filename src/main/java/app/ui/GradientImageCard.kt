/*
 * A tappable row card: gradient background, 40dp icon, a 16dp gap, then a white title label; the
 * caller supplies the brush, icon, text and click action.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

/**
 * A rounded, clickable card on a gradient (or a SolidColor brush) with an icon before its label.
 */
@Composable
fun GradientImageCard(
    gradient: Brush,
    icon: Painter,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
) {
    // clip comes before background and clickable, so both the fill and the touch ripple follow the
    // rounded corners; contentPadding is applied last, so the padding area is also coloured and
    // clickable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(gradient)
            .clickable(onClick = onClick)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes the icon decorative to accessibility services; the label
        // text is what gets read.
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = label, style = AppTypography.title, color = Color.White)
    }
}
