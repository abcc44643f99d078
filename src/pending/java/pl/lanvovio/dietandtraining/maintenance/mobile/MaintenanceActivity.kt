/*
 * Shows a full-screen maintenance page in Compose. It draws edge to edge, keeps status bar icons
 * for a dark background, ignores navigation requests and plays the shared transition when closed.
 */
package pl.lanvovio.dietandtraining.maintenance.mobile

import android.os.Bundle
import androidx.activity.compose.setContent
import base.mvvm.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.applyFinishTransition
import javax.inject.Inject
import loading.ImageLoaderType
import dagger.hilt.internal.GeneratedComponentManagerHolder
import navigation.Screen
import androidx.core.view.WindowCompat

@AndroidEntryPoint
class MaintenanceActivity : BaseActivity(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var imageLoader: ImageLoaderType

    /**
     * Any navigation request sent to this screen is dropped.
     */
    override fun navigateTo(screen: Screen) {
        // do nothing, no navigation is handled by this activity
    }

    override fun finish() {
        super.finish()
        // The transition is applied after super.finish so it overrides the default exit animation.
        this.applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With decor fitting off, content draws behind the system bars and must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The insets controller picks the implementation matching the running platform version.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        setContent {
            // The content comes from navigationContainer, supplied by BaseActivity.
            navigationContainer()
        }
    }

}
