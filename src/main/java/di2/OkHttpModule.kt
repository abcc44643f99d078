/*
 * Builds two OkHttp clients that share the host, retry and unauthorized interceptors, with a 30 s
 * connect and 60 s read timeout. Interceptors run in the order they are added, so every request
 * passes the host interceptor and then logging before the rest. The authenticated client adds the
 * auth header interceptor ahead of retry and logs only at basic level.
 */
package di2

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.HostInterceptor
import app.network.interceptor.RetryInterceptor
import app.network.interceptor.UnauthorizedInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

@Module
object OkHttpModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        hostInterceptor: HostInterceptor,
        retryInterceptor: RetryInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(hostInterceptor)
        .addInterceptor(
            HttpLoggingInterceptor(HttpLogger).apply {
                // Body level logs headers and full bodies through HttpLogger, so they appear under
                // its tag.
                level = HttpLoggingInterceptor.Level.BODY
            },
        )
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(retryInterceptor)
        .addInterceptor(UnauthorizedInterceptor())
        .build()

    @Provides
    @Singleton
    @Named("authenticated")
    fun provideAuthenticatedOkHttpClient(
        authInterceptor: AuthHeaderInterceptor,
        hostInterceptor: HostInterceptor,
        retryInterceptor: RetryInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(hostInterceptor)
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                // Basic level logs only the request line and the response status, size and timing.
                // It goes through the default logger rather than HttpLogger.
                level = HttpLoggingInterceptor.Level.BASIC
            },
        )
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(authInterceptor)
        .addInterceptor(retryInterceptor)
        .addInterceptor(UnauthorizedInterceptor())
        .build()
}
