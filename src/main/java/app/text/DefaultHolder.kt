package app.text

import androidx.compose.ui.input.pointer.PointerIcon

/**
 * Pointer icon shown over text (1008 is android.view.PointerIcon.TYPE_TEXT).
 */
val defaultValue: PointerIcon =
    PointerIcon(1008)
