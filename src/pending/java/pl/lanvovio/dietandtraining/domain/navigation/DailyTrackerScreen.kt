/*
 * Daily tracker screens are always modal, so they slide up unless a subclass overrides transition.
 */
package pl.lanvovio.dietandtraining.domain.navigation

sealed class DailyTrackerScreen : ActivityScreen() {
    final override val isModal: Boolean = true
}
