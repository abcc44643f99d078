/*
 * A plain Screen, not an ActivityScreen, so it lacks the transition, isModal and extras
 * properties.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.Screen

object DeeplinkOutOfScopeScreen : Screen()
