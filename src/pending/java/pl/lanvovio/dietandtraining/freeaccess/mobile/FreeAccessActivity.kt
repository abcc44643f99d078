/*
 * Chooses the start route from the destination in the launching intent. The auth screen
 * destination maps to FreeAccessRoutes.auth and the success view destination maps to
 * FreeAccessRoutes.successView. Anything else is left to EntryPointActivity, which is the only
 * path that receives params. The auth check runs first.
 */
package pl.lanvovio.dietandtraining.freeaccess.mobile

import android.os.Bundle
import ba0.EntryPointActivity
import na0.FreeAccessRoutes
import pl.lanvovio.dietandtraining.domain.navigation.FreeAccessScreen
import sy.HashHelper
import wz0.Routes

internal class FreeAccessActivity : EntryPointActivity(0) {

    override fun onExtractParameterFromIntent(params: Bundle, destination: String?): String {
        if (HashHelper.isDestination(FreeAccessScreen.AuthScreen::class, destination)) {
            return Routes.build(FreeAccessRoutes.auth)
        }
        if (!HashHelper.isDestination(FreeAccessScreen.SuccessViewScreen::class, destination)) {
            return super.onExtractParameterFromIntent(params, destination)
        }
        return Routes.build(FreeAccessRoutes.successView)
    }
}
