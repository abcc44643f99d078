package info

import android.os.Build
import pl.lanvovio.dietandtraining.BaseApplication

/**
 * How the app names itself to the backend and to its web pages.
 */
object AppInfo {

    fun appPackage(): String = BaseApplication.instance.packageName

    fun androidVersion(): String = Build.VERSION.RELEASE ?: ""

    fun osVersion(): String = androidVersion()

    /** For example "<package>/<version name> (Android 14; Pixel 8)". */
    fun userAgent(): String =
        "${appPackage()}/${BaseApplication.versionName()} (Android ${androidVersion()}; ${Build.MODEL})"

    /**
     * Appended to the web view's own user agent, so the web pages know they run inside the app.
     */
    fun userAgentSuffix(versionCode: Long): String = "${appPackage()}/$versionCode"
}
