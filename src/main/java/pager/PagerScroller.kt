package pager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A Scroller whose scroll durations are multiplied by scrollDurationFactor: 2.0 makes every page
 * change take twice as long, 1.0 keeps the pager's own timing.
 */
class PagerScroller(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {

    var scrollDurationFactor: Double = 1.0

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, (duration * scrollDurationFactor).toInt())
    }
}
