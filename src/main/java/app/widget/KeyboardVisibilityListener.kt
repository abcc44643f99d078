/*
 * Reports on every global layout whether the soft keyboard appears to be open, judged by how much
 * of the window's bottom is hidden.
 */
package app.widget

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class KeyboardVisibilityListener(activity: Activity, private val callback: (KeyboardState) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Held weakly so the listener does not keep the activity alive; once the activity is
     * collected, layouts report nothing.
     */
    private var activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun onGlobalLayout() {
        val activity = activityRef.get()
        if (activity != null) {
            val activityRoot = activity.window.decorView
            val visibleDisplayFrame = Rect()
            activityRoot.getWindowVisibleDisplayFrame(visibleDisplayFrame)

            val height = activityRoot.height
            val diff = height - visibleDisplayFrame.bottom

            // More than 15% of the root height hidden counts as open. For example, height 2000
            // with a visible bottom of 1600 hides 400, which is over 300, so OPENED is reported.
            // The same state is reported again on every layout.
            if (diff > height * 0.15) {
                callback(KeyboardState.OPENED)
            } else {
                callback(KeyboardState.CLOSED)
            }
        }
    }

    enum class KeyboardState {
        OPENED, CLOSED
    }
}
