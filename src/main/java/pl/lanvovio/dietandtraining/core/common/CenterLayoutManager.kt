/*
 * A linear layout manager whose smooth scrolls end with the target item centred, not just visible,
 * at a speed scaled by the given factor. smoothScrollToPosition passes the target to a private
 * scroller that overrides the distance and speed calculations. scrollToCenter jumps at once
 * instead, using the first attached child's width as the item width.
 */
package pl.lanvovio.dietandtraining.core.common

import android.content.Context
import android.util.DisplayMetrics
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(
    context: Context,
    orientation: Int,
    scrollingSpeedFactor: Float,
) : LinearLayoutManager(context, orientation, false) {

    companion object

    /**
     * This is milliseconds per inch before it is divided by density, so a factor of 2 gives 1000
     * and halves the speed.
     */
    private var scrollSpeed = 500 * scrollingSpeedFactor

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State,
                                        position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context, scrollSpeed)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    fun scrollToCenter(recyclerView: RecyclerView, position: Int) {
        recyclerView.children.firstOrNull()?.let { child ->
            val offset = (width / 2) - (child.width / 2)
            scrollToPositionWithOffset(position, offset)
        }
    }

    private class CenterSmoothScroller(
        context: Context,
        private val scrollSpeed: Float,
    ) : LinearSmoothScroller(context) {

        // Scrolls so that the child's center lines up with the container's center
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
                                      snapPreference: Int): Int {
            val childCenter = viewStart + ((viewEnd - viewStart) / 2)
            val containerCenter = boxStart + ((boxEnd - boxStart) / 2)
            // For example, a box from 0 to 1000 and a view from 100 to 300 give 500 - 200 = 300.
            return containerCenter - childCenter
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Returns milliseconds per pixel, so 500 at 420 dpi gives about 1.19.
            return scrollSpeed / displayMetrics.densityDpi
        }
    }
}
