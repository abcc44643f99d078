package theme

import androidx.compose.ui.graphics.Color

/**
 * Color of the thin rules between blocks of content; callers set the alpha they need.
 */
val Color.Companion.divider: Color
    get() = Color.White
