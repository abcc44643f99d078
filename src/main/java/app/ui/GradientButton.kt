package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.PrimaryGradientEnd
import app.theme.PrimaryGradientStart

/**
 * Clip comes before background and clickable so the gradient and the ripple stay inside the
 * rounded shape. The caller's modifier is applied on the box only.
 */
@Composable
fun GradientButton(
  modifier: Modifier = Modifier.height(36.dp),
  padding: PaddingValues = PaddingValues(horizontal = 16.dp),
  brush: Brush = Brush.horizontalGradient(listOf(Color.PrimaryGradientStart, Color.PrimaryGradientEnd)),
  onClick: () -> Unit = DefaultAction,
  content: @Composable RowScope.() -> Unit
) = Box(
  modifier = Modifier
    .clip(RoundedCornerShape(15.dp))
    .background(brush)
    .clickable(
      interactionSource = remember { MutableInteractionSource() },
      indication = ripple(),
      role = Role.Button,
      onClick = onClick
    )
    .then(modifier),
  contentAlignment = Alignment.Center
) {
  // The row only takes the content padding; the box carries the caller's modifier and its size.
  Row(
    modifier = Modifier.padding(padding),
    verticalAlignment = Alignment.CenterVertically,
    content = content
  )
}
