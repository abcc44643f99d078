package di2

import android.content.Context
import com.facebook.login.d0_2
import l7.m_2
import m7.o_2

/**
 * Each provider delegates to the SDK's own accessor; nothing is constructed here.
 */
object SdkModule {

    fun provideBillingManager(context: Context): o_2 {
        return o_2.b.g(context)
    }

    fun provideSessionStore(): m_2 {
        return m_2.a_2.a()
    }

    fun provideFacebookLoginManager(): d0_2 {
        return d0_2.j.c()
    }
}
