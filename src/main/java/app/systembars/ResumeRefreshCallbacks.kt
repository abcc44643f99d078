/*
 * Lifecycle callbacks that refresh the tracked notification state whenever any activity of the
 * application resumes; all other lifecycle events are ignored.
 */
package app.systembars

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.notifications2.TrackNotificationsState

class ResumeRefreshCallbacks(
    private val refreshNotificationAnalyticState: TrackNotificationsState
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // The injected TrackNotificationsState is invoked as a function, once per resume of each
        // activity.
        refreshNotificationAnalyticState()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
