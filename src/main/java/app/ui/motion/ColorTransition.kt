/*
 * Composable contract that maps a color and a progress value to a resulting color.
 */
package app.ui.motion

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface ColorTransition {
    @Composable
    fun colorAt(color: Color, progress: Float): Color
}
