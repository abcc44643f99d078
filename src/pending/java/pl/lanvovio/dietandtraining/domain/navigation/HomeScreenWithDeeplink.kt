/*
 * Home root screen that carries an optional Intent and Uri, both null by default.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.content.Intent
import android.net.Uri

data class HomeScreenWithDeeplink(
    val intent: Intent? = null,
    val uri: Uri? = null,
) : Home()
