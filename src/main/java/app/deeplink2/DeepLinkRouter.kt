/*
 * Contract that turns a deep link URI into the screen to open.
 */
package app.deeplink2

import android.net.Uri
import pl.lanvovio.dietandtraining.ui.navigation.Screen

interface DeepLinkRouter {

    fun resolve(deepLink: Uri): Screen
}
