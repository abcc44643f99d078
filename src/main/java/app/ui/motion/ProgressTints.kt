package app.ui.motion

import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import kotlin.math.ln

/**
 * Tint of a color for a progress value:
 * alpha = (2 + 4.5×ln(1 + progress)) / 100
 */
object ProgressTints {
    
    /** Custom transition handler */
    val tintProvider = staticCompositionLocalOf<ColorTransition> { DefaultTintTransition }
    
    /** Default elevation */
    val defaultElevation = compositionLocalOf { 0.dp }
    
    /**
     * Get computed tint for progress value
     */
    @Composable
    fun progressTint(color: Color, progress: Float) = computeTint(color, progress)
    
    @Composable
    private fun computeTint(color: Color, progress: Float): Color {
        // multiplier: 2 + 4.5 * ln(1 + progress)
        val multiplier = 2 + 4.5f * ln(1f + progress)
        // progress 0 gives 2/100 = 0.02. progress 1 gives (2 + 4.5×ln 2)/100 ≈ 0.051. progress
        // must stay above -1, since ln is undefined otherwise.
        val percentage = (multiplier / 100f)
        // Only alpha depends on progress. The RGB channels come from baseColor.
        return contentColorFor(color).copy(alpha = percentage)
    }
}

/**
 * Lays the progress tint over the color in a dark theme; a light theme or zero progress leaves the
 * color as it is.
 */
private object DefaultTintTransition : ColorTransition {
    @Composable
    override fun colorAt(color: Color, progress: Float): Color =
        if (progress > 0f && !MaterialTheme.colors.isLight) {
            ProgressTints.progressTint(color, progress).compositeOver(color)
        } else {
            color
        }
}
