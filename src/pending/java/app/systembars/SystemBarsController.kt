package app.systembars

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status and navigation bars of an activity's window, for the activity itself and for its
 * fragments (navigation.SystemBarsController).
 */
interface SystemBarsController : navigation.SystemBarsController {

    /** Activity's own getWindow(). */
    fun getWindow(): Window

    fun getRootWindowInsets(): WindowInsetsCompat?

    private fun barsController(): WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(getWindow(), getWindow().decorView)

    override fun setNavigationBarColor(isLight: Boolean, color: Int) {
        getWindow().navigationBarColor = color
        barsController().isAppearanceLightNavigationBars = isLight
    }

    override fun setLightStatusBar(isLight: Boolean) {
        barsController().isAppearanceLightStatusBars = isLight
    }

    /**
     * Hides both bars; a swipe from the edge shows them for a moment.
     */
    override fun hideSystemUi() {
        barsController().apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun showSystemUi() {
        barsController().show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * The default bars of the app's light screens.
     */
    object SystemBarsDefaults {

        /** White navigation bar with dark buttons. */
        fun setLightNavigationBar(activity: Activity) {
            activity.window.navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightNavigationBars = true
        }
    }

    companion object {

        /**
         * The content is laid out behind transparent status and navigation bars, which stay
         * visible; views apply the insets themselves.
         */
        fun enableFullscreenWithSystemBars(activity: Activity) {
            val window = activity.window
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }

        fun setLightNavigationBar(activity: Activity) = SystemBarsDefaults.setLightNavigationBar(activity)
    }
}
