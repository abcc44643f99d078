/*
 * Builds a gradient button that shows an icon followed by a bold label. Shape, background, click
 * handling and sizing are left to GradientButton, which lays both children out in a vertically
 * centred row with its default horizontal padding.
 */
package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.PrimaryGradientEnd
import app.theme.PrimaryGradientStart

@Composable
fun ImageButton(
  painter: Painter,
  text: String,
  modifier: Modifier = Modifier.height(36.dp),
  brush: Brush = Brush.horizontalGradient(listOf(Color.PrimaryGradientStart, Color.PrimaryGradientEnd)),
  onClick: () -> Unit = DefaultOnClick
) = GradientButton(
  modifier = modifier,
  brush = brush,
  onClick = onClick
) {
  // Color.Unspecified as the tint leaves the painter's own colours untouched. The null description
  // leaves the icon undescribed, so the text labels the button.
  Icon(
    painter = painter,
    contentDescription = null,
    modifier = Modifier.size(32.dp),
    tint = Color.Unspecified
  )
  Text(
    text = text,
    color = Color.Unspecified,
    fontWeight = FontWeight.Bold,
    style = AppTypography.bodyMedium
  )
}
