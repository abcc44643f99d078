/*
 * Reads version code and name from BaseApplication on each access; fullVersion formats them as
 * "name (code)".
 */
package app.info

import pl.lanvovio.dietandtraining.BaseApplication

object VersionInfo {
    val versionCode: Long
        get() = BaseApplication.versionCode()
    val versionName: String
        get() = BaseApplication.versionName()

    val fullVersion: String
        get() = "$versionName ($versionCode)"
}
