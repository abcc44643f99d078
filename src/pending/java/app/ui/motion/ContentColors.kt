/*
 * Composable helpers that build content colors from AppTheme.colors by laying one theme color over
 * another at partial alpha. The disabled color is content at 80% over the surface. The enabled
 * color is the surface at 60% over the background when the theme reports enabled, and otherwise it
 * is the theme's disabled color.
 */
package app.ui.motion

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object ContentColors {
    @Composable
    fun getDisabledColor(): Color {
        val theme = AppTheme.colors
        val contentColor = theme.contentColor()
        return contentColor
            .copy(alpha = 0.8f)
            .compositeOver(theme.surface())
    }
    
    @Composable
    fun getEnabledColor(): Color {
        val theme = AppTheme.colors
        if (theme.isEnabled()) {
            val background = theme.background()
            val content = theme.surface()
            return content
                .copy(alpha = 0.6f)
                .compositeOver(background)
        } else {
            return theme.disabled()
        }
    }
}
