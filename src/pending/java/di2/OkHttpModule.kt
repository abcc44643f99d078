package di2

import okhttp3.OkHttpClient
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.HostInterceptor
import app.network.interceptor.RetryInterceptor
import app.network.interceptor.UnauthorizedInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpModule {

    /**
     * Interceptors run in the order they are added: host first, then logging, retry and
     * unauthorized handling.
     */
    fun provideOkHttpClient(
        hostInterceptor: HostInterceptor,
        retryInterceptor: RetryInterceptor,
    ): OkHttpClient = OkHttpClient.a_2()
        .a(hostInterceptor)
        .a(
            HttpLoggingInterceptor(HttpLogger).apply {
                // BODY logs full request and response bodies.
                d(HttpLoggingInterceptor.a_3.BODY)
            },
        )
        .I(60, TimeUnit.SECONDS)
        .c(30, TimeUnit.SECONDS)
        .a(retryInterceptor)
        .a(UnauthorizedInterceptor())
        .b()

    /**
     * Same chain as above, with auth added after logging, so the logged request lacks the auth
     * header.
     */
    fun provideAuthenticatedOkHttpClient(
        authInterceptor: AuthHeaderInterceptor,
        hostInterceptor: HostInterceptor,
        retryInterceptor: RetryInterceptor,
    ): OkHttpClient = OkHttpClient.a_2()
        .a(hostInterceptor)
        .a(
            HttpLoggingInterceptor().apply {
                d(HttpLoggingInterceptor.a_3.BODY)
            },
        )
        .I(60, TimeUnit.SECONDS)
        .c(30, TimeUnit.SECONDS)
        .a(authInterceptor)
        .a(retryInterceptor)
        .a(UnauthorizedInterceptor())
        .b()
}
