/*
 * Builds one shared FirebaseAnalytics instance with a longer session timeout and wraps it as the
 * app's AnalyticsStore, so every injected store reports through that configured instance.
 */
package di.providers

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import analytics.firebase.FirebaseAnalyticsStore
import android.content.Context
import app.analytics2.AnalyticsStore
import com.google.firebase.analytics.FirebaseAnalytics

@Module
object AnalyticsModule {
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        val analyticsInstance: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // one hour, in milliseconds
        analyticsInstance.setSessionTimeoutDuration(3600000L)
        return analyticsInstance
    }

    @Provides
    @Singleton
    fun provideAnalyticsTracker(firebase: FirebaseAnalytics): AnalyticsStore {
        return FirebaseAnalyticsStore(firebase)
    }
}
