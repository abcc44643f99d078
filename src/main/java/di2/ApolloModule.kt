/*
 * Provides the app-wide GraphQL client and the disk-backed HTTP cache it reads and writes. The
 * cache store is created once and handed to the client. The client also reuses the shared OkHttp
 * client, registers date adapters for three custom scalar types and installs
 * ApolloAuthInterceptor.
 */
package di2

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.account.AccountManager
import android.content.Context
import okhttp3.OkHttpClient
import app.date.DateAdapter
import java.io.File
import java.util.concurrent.TimeUnit
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCacheStore
import app.network.HostManager
import app.exercise.CustomScalarType
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore

@Module
object ApolloModule {

    @Provides
    @Singleton
    fun provideCacheStore(context: Context): HttpCacheStore {
        val cacheDir = File(context.cacheDir, "apolloCache")
        // 5 * 1024 * 1024 = 5,242,880 bytes, kept under the app cache directory.
        val cacheSize = 5 * 1024 * 1024L // 5MB

        return DiskLruHttpCacheStore(cacheDir, cacheSize)
    }

    @Provides
    @Singleton
    fun provideApolloClient(
        okHttpClient: OkHttpClient,
        cacheStore: HttpCacheStore,
        hostManager: HostManager,
        accountManager: AccountManager,
    ): ApolloClient {
        // The server URL is read from the host manager only when this singleton is first built.
        // Network-first tries the server and falls back to cached responses up to seven days old.
        // DATETIME expects a zone suffix, while UTCDATETIME expects a literal Z and is read in
        // UTC.
        return ApolloClient.builder()
            .serverUrl("${hostManager.apiUrl()}/graphql")
            .okHttpClient(okHttpClient)
            .httpCache(ApolloHttpCache(cacheStore))
            .defaultHttpCachePolicy(HttpCachePolicy.NETWORK_FIRST.expireAfter(7L, TimeUnit.DAYS))
            .addCustomTypeAdapter(CustomScalarType.DATETIME, DateAdapter("yyyy-MM-dd'T'HH:mm:ssz"))
            .addCustomTypeAdapter(CustomScalarType.DATE, DateAdapter("yyyy-MM-dd"))
            .addCustomTypeAdapter(
                CustomScalarType.UTCDATETIME,
                DateAdapter("yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"),
            )
            .addApplicationInterceptor(ApolloAuthInterceptor(accountManager))
            .build()
    }

    fun configureApolloUrl(apolloClient: ApolloClient, hostManager: HostManager) {
        apolloClient.newBuilder()
            .serverUrl("${hostManager.apiUrl()}/graphql")
            .build()
    }
}
