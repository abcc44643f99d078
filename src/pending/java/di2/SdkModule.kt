package di2

import android.content.Context
import com.facebook.login.LoginManager
import com.facebook.CallbackManager
import m7.o_2

/**
 * Each provider delegates to the SDK's own accessor; nothing is constructed here.
 */
object SdkModule {

    fun provideBillingManager(context: Context): o_2 {
        return o_2.b.g(context)
    }

    fun provideSessionStore(): CallbackManager {
        return CallbackManager.a_2.a()
    }

    fun provideFacebookLoginManager(): LoginManager {
        return LoginManager.j.c()
    }
}
