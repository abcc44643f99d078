/*
 * Declares navigation callbacks for a no-network error, synchronization and retry.
 */
package workoutplan.presenter

interface WorkoutPlanNavigator {

    fun showNoNetworkError()

    fun openSynchronization()

    fun onRetry()
}
