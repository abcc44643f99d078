package app.text

import androidx.compose.ui.geometry.Offset

/**
 * Receives the drag events of a text selection gesture.
 */
interface SelectionDragCallback {

    /**
     * Receives a start point, whereas onDrag receives only a delta Offset.
     */
    fun onDragStart(startPoint: Offset)

    fun onDragEnd()

    fun onDrag(delta: Offset)

    fun onCancel()
}
