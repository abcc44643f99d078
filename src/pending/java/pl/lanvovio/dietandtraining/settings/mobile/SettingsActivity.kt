/*
 * Maps a requested screen name to a settings route. The main and edit profile screens use fixed
 * routes, and notification settings build a route carrying the launching intent's arguments. Any
 * other name is left to the base navigation activity.
 */
package pl.lanvovio.dietandtraining.settings.mobile

import android.os.Bundle
import base.NavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import pl.lanvovio.dietandtraining.domain.navigation.EditProfileScreen
import pl.lanvovio.dietandtraining.domain.navigation.MainSettingsScreen
import pl.lanvovio.dietandtraining.domain.navigation.NotificationsSettingsScreen
import routes.createRoute
import routes.withArguments
import settingsnavigation.SettingsDestinations

@AndroidEntryPoint
class SettingsActivity : NavigationActivity() {

    override fun resolveRoute(params: Bundle, screen: String?): String {
        // Names are matched against fully qualified class names, so a null or unknown name falls
        // through to the base class.
        return when (screen) {
            MainSettingsScreen::class.qualifiedName -> SettingsDestinations.main.route
            EditProfileScreen::class.qualifiedName -> SettingsDestinations.editProfile.route
            // Notification settings take their arguments from the launching intent
            NotificationsSettingsScreen::class.qualifiedName ->
                createRoute(withArguments(SettingsDestinations.notifications, intent))
            else -> super.resolveRoute(params, screen)
        }
    }
}
