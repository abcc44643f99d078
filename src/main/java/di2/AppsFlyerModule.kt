/*
 * Hands out the process-wide AppsFlyer instance from its static getter.
 */
package di2

import com.appsflyer.AppsFlyerLib

object AppsFlyerModule {
    fun provideAppsFlyer(): AppsFlyerLib {
        return AppsFlyerLib.getInstance()
    }
}
