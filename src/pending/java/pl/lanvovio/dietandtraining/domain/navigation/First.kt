/*
 * Sealed base for screens that are both activity screens and root screens.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.RootScreen

sealed class First : ActivityScreen(), RootScreen
