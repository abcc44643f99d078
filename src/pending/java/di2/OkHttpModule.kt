package di2

import co.z_2
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.HostInterceptor
import app.network.interceptor.RetryInterceptor
import app.network.interceptor.UnauthorizedInterceptor
import java.util.concurrent.TimeUnit
import po.a_2

object OkHttpModule {

    /**
     * Interceptors run in the order they are added: host first, then logging, retry and
     * unauthorized handling.
     */
    fun provideOkHttpClient(
        hostInterceptor: HostInterceptor,
        retryInterceptor: RetryInterceptor,
    ): z_2 = z_2.a_2()
        .a(hostInterceptor)
        .a(
            a_2(HttpLogger).apply {
                // BODY logs full request and response bodies.
                d(a_2.a_3.BODY)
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
    ): z_2 = z_2.a_2()
        .a(hostInterceptor)
        .a(
            a_2().apply {
                d(a_2.a_3.BODY)
            },
        )
        .I(60, TimeUnit.SECONDS)
        .c(30, TimeUnit.SECONDS)
        .a(authInterceptor)
        .a(retryInterceptor)
        .a(UnauthorizedInterceptor())
        .b()
}
