package app.text

import androidx.compose.foundation.text.TextDelegate
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutInput

/**
 * State for Selectable text composable
 */
class SelectableTextState(var textDelegate: TextDelegate, val selectableId: Long) {
    /**
     * The layout result of the text. Setting it invalidates readers of [invalidationState].
     */
    var textLayoutResult: TextLayoutResult? = null
        set(value) {
            // Every assignment invalidates readers, even one that stores an equal or identical
            // result.
            invalidationState = Unit
            field = value
        }

    // Never-equal policy, so that every write of Unit invalidates its readers
    var invalidationState: Unit by mutableStateOf(Unit, neverEqualPolicy())
        private set

    var layoutInput: TextLayoutInput? = null
    var coordinates: LayoutCoordinates? = null

    /**
     * Defaults to a no-op, so callers that ignore layout results need not set it.
     */
    var onTextLayout: (TextLayoutResult) -> Unit = {}

    var lastPosition: Offset = Offset.Zero
    var selectionColor: Color = Color.Unspecified
}
