/*
 * Closed base for streak destinations, with no overrides of its own.
 */
package pl.lanvovio.dietandtraining.domain.navigation

sealed class StreakScreen : ActivityScreen()
