/*
 * Sets up Firebase Remote Config once per component with a one-hour minimum fetch interval, in-app
 * defaults for three keys and an immediate fetch. It then wraps the instance with a
 * LanguageManager as the RemoteConfigProvider that other code reads.
 */
package di.providers

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.language.LanguageManager
import pl.lanvovio.dietandtraining.BaseApplication
import remoteconfig.RemoteConfigProvider
import remoteconfig.FirebaseRemoteConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

@Module
object RemoteConfigModule {
    @Provides
    @Singleton
    fun provideConfigSettings(): FirebaseRemoteConfigSettings {
        // One hour converts to 3600 seconds; fetches within that window are served from the cache.
        val cacheExpiration: Long = TimeUnit.HOURS.toSeconds(1)

        return FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheExpiration).build()
    }

    @Provides
    @Singleton
    fun provideRemoteConfig(configSettings: FirebaseRemoteConfigSettings): FirebaseRemoteConfig {
        // Calls on the shared instance run in order: settings, then the key map, then fetchAndActivate().
        return FirebaseRemoteConfig.getInstance().also {
            it.setConfigSettingsAsync(configSettings)
            // The version-code default is read from the installed package, so until fetched values
            // are active that key equals the running build's own code.
            it.setDefaultsAsync(
                mapOf(
                    "android_force_update_version_code" to BaseApplication.getInstance().let { app ->
                        app.packageManager.getPackageInfo(app.packageName, 0).versionCode
                    },
                    "android_force_update_store_url" to "https://play.google.com/store/apps/details?id=com.example.app",
                    "android_pricing_variant" to "default2"
                )
            )
            // The fetch is started but not awaited, so the instance is returned while the defaults
            // may still be in effect.
            it.fetchAndActivate()
        }
    }

    @Provides
    @Singleton
    fun provideRemoteConfigRepository(
        remoteConfig: FirebaseRemoteConfig,
        languageManager: LanguageManager
    ): RemoteConfigProvider {
        return FirebaseRemoteConfigProvider(remoteConfig, languageManager)
    }
}
