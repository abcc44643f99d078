/*
 * Maps the destination carried by the launching intent to a navigation route. Only the hydration
 * notifications destination is handled here: its route is HydrationRoutes.notifications combined
 * with this activity's intent. Every other destination falls through to the NavigationActivity
 * default, which also gets params.
 */
package pl.lanvovio.dietandtraining.features.notifications.hydration.mobile

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.lanvovio.dietandtraining.domain.navigation.HydrationNotificationsScreen
import r70.HydrationRoutes
import sy.HashHelper
import uz.NavigationActivity
import wz0.Routes

@AndroidEntryPoint
internal class HydrationActivity : NavigationActivity() {

    override fun onExtractParameterFromIntent(params: Bundle, destination: String?): String {
        if (!HashHelper.isDestination(HydrationNotificationsScreen::class, destination)) {
            return super.onExtractParameterFromIntent(params, destination)
        }
        val route = HydrationRoutes.notifications
        return Routes.build(Routes.withIntent(route, intent))
    }
}
