/*
 * Profile screens; the single object is routed by NavigationActivity to switchMainTab.
 */
package pl.lanvovio.dietandtraining.ui.navigation

sealed class ProfileScreen : Screen() {
    object MainProfileScreen : ProfileScreen()
}
