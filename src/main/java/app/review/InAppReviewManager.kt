package app.review

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Two steps: prepareReview when a workout screen may later ask for a review, launchReview when it
 * does. No review store is linked here, so a launch only clears the prepared request.
 */
@Singleton
class InAppReviewManager @Inject constructor() {

    private var requestedBy: WorkoutDownloadContract? = null

    fun prepareReview(contract: WorkoutDownloadContract) {
        requestedBy = contract
    }

    /**
     * Returns whether a prepared request was used; without one nothing is shown.
     */
    fun launchReview(activity: Activity): Boolean {
        if (requestedBy == null || activity.isFinishing) return false
        requestedBy = null
        return true
    }
}
