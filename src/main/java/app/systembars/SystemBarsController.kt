package app.systembars

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status and navigation bars of an activity's window. Fragments ask for changes through
 * navigation.SystemBarsController; the activity carries them out with the members below.
 */
interface SystemBarsController : navigation.SystemBarsController {

    /** Activity's own getWindow(). */
    fun getWindow(): Window

    fun getRootWindowInsets(): WindowInsetsCompat?

    private fun barsController(): WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(getWindow(), getWindow().decorView)

    override fun setNavigationBarColor(isLight: Boolean, color: Int) {
        when {
            // A colour of 0 means none was given.
            isLight && color != 0 -> setLightNavigationBarColor(color)
            isLight -> setLightNavigationBar()
            else -> setDarkNavigationBar()
        }
    }

    override fun setLightStatusBar(isLight: Boolean) = setProgressVisible(isLight)

    override fun hideSystemUi() = enableFullscreenWithSystemBars()

    override fun showSystemUi() = onRetryLoad()

    /**
     * Full screen: both bars hide, and a swipe from the edge shows them for a moment.
     */
    fun enableFullscreenWithSystemBars() {
        barsController().apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Back to the default bars: shown, with the content laid out between them.
     */
    fun onRetryLoad() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true)
        barsController().show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Dark status bar icons (for light screens) when true, light icons when false.
     */
    fun setProgressVisible(darkIcons: Boolean) {
        barsController().isAppearanceLightStatusBars = darkIcons
    }

    /** Whether the status bar icons are dark, as [setProgressVisible] last set them. */
    fun isLoading(): Boolean = barsController().isAppearanceLightStatusBars

    /**
     * The content of [root] goes under a transparent status bar.
     */
    fun setTransparentStatusBar(root: View, darkIcons: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        getWindow().statusBarColor = Color.TRANSPARENT
        setProgressVisible(darkIcons)
        root.requestApplyInsets()
    }

    fun setLightNavigationBarColor(@ColorInt color: Int) {
        getWindow().navigationBarColor = color
        barsController().isAppearanceLightNavigationBars = true
    }

    fun setLightNavigationBar() = setLightNavigationBarColor(Color.WHITE)

    fun setDarkNavigationBar() {
        getWindow().navigationBarColor = Color.BLACK
        barsController().isAppearanceLightNavigationBars = false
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
