/*
 * Tracker screen that passes the date string unchanged under extra_tracker_date, and is modal
 * through its parent.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class DailyTrackerDetailsScreen(
    private val date: String,
) : DailyTrackerScreen() {
    override val extras = mapOf("extra_tracker_date" to date)
}
