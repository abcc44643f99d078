package di2

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import android.content.Context
import com.facebook.login.LoginManager
import com.facebook.CallbackManager
import m7.o_2

/**
 * Each provider delegates to the SDK's own accessor; nothing is constructed here.
 */
@Module
object SdkModule {

    @Provides
    @Singleton
    fun provideBillingManager(context: Context): o_2 {
        return o_2.b.g(context)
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
