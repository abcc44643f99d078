/*
 * Provides singleton Facebook SDK objects. These are an event logger bound to the given context, a
 * callback manager for routing activity results, and the shared login manager instance.
 */
package di2

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import android.content.Context
import com.facebook.login.LoginManager
import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger

@Module
object SdkModule {

    @Provides
    @Singleton
    fun provideBillingManager(context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    @Provides
    @Singleton
    fun provideSessionStore(): CallbackManager {
        return CallbackManager.Factory.create()
    }

    @Provides
    @Singleton
    fun provideFacebookLoginManager(): LoginManager {
        return LoginManager.getInstance()
    }
}
