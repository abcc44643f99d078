/*
 * Chooses which texts and image SummaryCard shows.
 */
package app.timer.ui

enum class SummaryType {
    WORKOUT_DONE,
    REST_DAY,
}
