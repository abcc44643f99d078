/*
 * The single navigation side effect: opening a given Screen.
 */
package navigation

import pl.lanvovio.dietandtraining.ui.navigation.Screen

sealed class NavigationEffect {
    data class OpenScreen(val screen: Screen) : NavigationEffect()
}
