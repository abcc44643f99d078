/*
 * Sealed base for hydration screens that keeps the ActivityScreen defaults.
 */
package pl.lanvovio.dietandtraining.domain.navigation

sealed class HydrationScreen : ActivityScreen()
