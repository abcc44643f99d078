/*
 * Single view contract the debug presenters drive, combining three views.
 */
package app.session2

interface DebugView: WorkoutSessionView, FastingDebugView, SchedulingDebugView {

    fun startAnimation()
}
