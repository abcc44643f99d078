/*
 * Root screens with a final no-animation transition that every home variant shares.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.RootScreen
import r60.TransitionAnimation

sealed class Home : ActivityScreen(), RootScreen {
    final override val transition = TransitionAnimation.NONE
}
