/*
 * Inputs to navigation: start signal, launch Intent initialisation, or a new target Screen.
 */
package navigation

import android.content.Intent
import pl.lanvovio.dietandtraining.ui.navigation.Screen

sealed class NavigationEvent {
    object Start : NavigationEvent()
    data class Init(val intent: Intent) : NavigationEvent()
    data class NewDirection(val screen: Screen) : NavigationEvent()
}
