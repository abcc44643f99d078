/*
 * Snaps a RecyclerView so that the child nearest the middle of the list ends up centred once the
 * user stops scrolling. Instead of relying on SnapHelper's fling handling, a scroll listener waits
 * for the scroll state to return to idle. It then asks findSnapView for the child whose centre is
 * closest to the list's centre and smooth-scrolls by the offset that calculateDistanceToFinalSnap
 * returns. The cached OrientationHelper fields are rebuilt per layout manager and also tell the
 * distance code which axis it is measuring.
 */
package app.widget

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

class CenterSnapHelper : SnapHelper() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set by any non-idle scroll state and cleared after a snap, so an idle event only snaps when
     * some scrolling preceded it.
     */
    private var scrolling: Boolean = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val snapView = findSnapView(layoutManager)
                    if (snapView != null) {
                        val snapDistances = calculateDistanceToFinalSnap(layoutManager, snapView)
                        if (snapDistances != null) {
                            // Scrolling by the child's offset from the centre puts the child's
                            // centre on the list's centre.
                            recyclerView.smoothScrollBy(snapDistances[0], snapDistances[1])
                        }
                    }
                }
                scrolling = false
            } else {
                scrolling = true
            }
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Rebuilt whenever the layout manager changes, so measurements never come from an old one.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        } else if (horizontalHelper!!.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        } else if (verticalHelper!!.layoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    private fun distanceToCenter(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
        // The axis is chosen by identity comparison with the cached horizontal helper, so a
        // horizontal measurement needs that helper fetched through getHorizontalHelper first.
        val childPos =
                if (helper == horizontalHelper) targetView.x + targetView.width / 2
                else targetView.y + targetView.height / 2
        // With clipToPadding the centre is the middle of the padded area; otherwise it is half of
        // the helper's end.
        val center =
                if (layoutManager.clipToPadding)
                    helper.startAfterPadding + helper.totalSpace / 2
                else
                    helper.end / 2
        // Positive when the child's centre lies past the list centre. For example,
        // startAfterPadding 20 and totalSpace 1000 give a centre of 520, and a child at x 600 with
        // width 200 has centre 700, so the result is 180.
        return childPos.toInt() - center
    }

    private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        val center =
                if (layoutManager.clipToPadding)
                    helper.startAfterPadding + helper.totalSpace / 2
                else
                    helper.end / 2
        // Starting at Integer.MAX_VALUE means the first child is always taken, and on a tie the
        // earlier child stays.
        var absClosest = Integer.MAX_VALUE
        for (i in 0 until childCount) {
            // Only children currently attached to the layout manager are compared.
            val child = layoutManager.getChildAt(i)!!
            val childCenter =
                    if (helper == horizontalHelper) child.x + child.width / 2
                    else child.y + child.height / 2
            val absDistance = abs(childCenter.toInt() - center)
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Replaces the base implementation without calling it, so SnapHelper's own fling and
        // scroll callbacks are never installed. Removing the listener first stops a previous
        // RecyclerView from snapping, and passing null simply detaches.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        this.recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        // An axis the layout manager cannot scroll along gets 0.
        out[0] = if (layoutManager.canScrollHorizontally()) distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager)) else 0
        out[1] = if (layoutManager.canScrollVertically()) distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager)) else 0
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager == null) {
            return null
        }
        // Vertical is checked first, so a layout that scrolls both ways picks its snap view by y
        // distance only.
        return if (layoutManager.canScrollVertically()) {
            findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally()) {
            findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        } else {
            null
        }
    }

    // Flings are not snapped to a position; the scroll listener snaps once scrolling settles.
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int =
        RecyclerView.NO_POSITION
}
