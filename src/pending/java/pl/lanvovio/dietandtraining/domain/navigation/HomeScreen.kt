/*
 * Home root screen with no arguments, held as a single object.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data object HomeScreen : Home()
