/*
 * Scroll listener that passes the position chosen by the snap helper to a callback. Depending on
 * SnapNotifyMode, it does so on every scroll event or only when scrolling comes to rest.
 */
package ui.pager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.extensions.findSnapPosition

class SnapPositionListener(
    private val snapHelper: SnapHelper,
    private var behavior: SnapNotifyMode,
    private var onSnapPositionChangeListener: OnSnapPositionChangeListener?
) : RecyclerView.OnScrollListener() {

    enum class SnapNotifyMode {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starts at NO_POSITION so the first real position found is reported. The value is updated
     * even when no callback is set.
     */
    private var snapPosition: Int = RecyclerView.NO_POSITION

    private fun notifySnapPosition(recyclerView: RecyclerView) {
        val newSnapPosition = snapHelper.findSnapPosition(recyclerView)
        // Only changes are reported, so many onScrolled calls over the same item produce a single
        // callback.
        if (snapPosition != newSnapPosition) {
            onSnapPositionChangeListener?.onSnapPositionChanged(newSnapPosition)
            snapPosition = newSnapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == SnapNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == SnapNotifyMode.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }
}
