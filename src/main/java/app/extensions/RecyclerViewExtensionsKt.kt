/*
 * Attaches a snap helper to the RecyclerView, then registers a scroll listener that gets the same
 * helper, notify mode and callback to report changes in the snapped position.
 */
package app.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import ui.pager.OnSnapPositionChangeListener
import ui.pager.SnapPositionListener

fun RecyclerView.attachSnapHelper(
    snapHelper: SnapHelper,
    behavior: SnapPositionListener.SnapNotifyMode,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapPositionListener(
        snapHelper,
        behavior,
        onSnapPositionChangeListener
    ))
}
