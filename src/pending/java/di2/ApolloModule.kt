package di2

import app.account.AccountManager
import android.content.Context
import co.z_2
import app.date.DateAdapter
import java.io.File
import java.util.concurrent.TimeUnit
import k5.b_2
import m5.e_2
import app.network.HostManager
import app.exercise.CustomScalarType

object ApolloModule {

    fun provideCacheStore(context: Context): e_2 {
        // Kept under the app cache directory, which the system may clear under storage pressure.
        val cacheDir = File(context.cacheDir, "apolloCache")
        // 5 * 1024 * 1024 = 5,242,880 bytes, the upper bound for this disk cache.
        val cacheSize = 5 * 1024 * 1024L // 5MB

        return q5.c_2(cacheDir, cacheSize)
    }

    fun provideApolloClient(
        okHttpClient: z_2,
        cacheStore: e_2,
        hostManager: HostManager,
        accountManager: AccountManager,
    ): b_2 {
        return b_2.s()
            .j("${hostManager.dietSettingsPath()}/graphql")
            .i(okHttpClient)
            .h(q5.a_2(cacheStore))
            .g(m5.b_2.e.b(7L, TimeUnit.DAYS))
            .b(CustomScalarType.DATETIME, DateAdapter("yyyy-MM-dd'T'HH:mm:ssz"))
            .b(CustomScalarType.DATE, DateAdapter("yyyy-MM-dd"))
            .b(
                CustomScalarType.UTCDATETIME,
                DateAdapter("yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"),
            )
            .a(ApolloAuthInterceptor(accountManager))
            .d()
    }

    /**
     * Re-applies the endpoint rule from provideApolloClient so that a new host path is used.
     */
    fun b_2.configureApolloUrl(hostManager: HostManager) {
        w()
            .j("${hostManager.dietSettingsPath()}/graphql")
            .d()
    }
}
