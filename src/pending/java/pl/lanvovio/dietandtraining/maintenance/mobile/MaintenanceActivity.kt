package pl.lanvovio.dietandtraining.maintenance.mobile

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import base.mvvm.BaseActivity
import controls.InsetsHelper
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.applyFinishTransition
import insets.InsetsController26
import insets.InsetsController26Plus
import insets.InsetsController30
import insets.InsetsController35
import javax.inject.Inject
import loading.ImageLoaderType
import dagger.hilt.internal.GeneratedComponentManagerHolder
import navigation.Screen
import androidx.core.view.WindowCompat

@AndroidEntryPoint
class MaintenanceActivity : BaseActivity(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var imageLoader: ImageLoaderType

    override fun navigateTo(screen: Screen) {
        // do nothing, no navigation is handled by this activity
    }

    override fun finish() {
        // The exit transition is applied right after super.finish() so it takes effect when this
        // activity closes.
        super.finish()
        this.applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off system-window fitting lets the content draw behind the system bars; the
        // controller below then sets up the bars.
        WindowCompat.setFitsSystemWindows(window, false)
        val insetsHelper = InsetsHelper(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // picks the insets controller matching the running platform version
        val controller = when {
            // Checks run from the highest version down, so each device gets the newest controller
            // it supports, e.g. SDK 33 gets InsetsController30. Reordering the branches would let
            // a lower check catch newer versions.
            sdkInt >= 35 -> InsetsController35(window, insetsHelper)
            sdkInt >= 30 -> InsetsController30(window, insetsHelper)
            sdkInt >= 26 -> InsetsController26Plus(window, insetsHelper)
            else -> InsetsController26(window, insetsHelper)
        }
        controller.applySystemBars()
        setContent {
            navigationContainer()
        }
    }

}
