/*
 * Passes each request through and logs the user out on a 401 response, while still returning that
 * response to the caller.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.lanvovio.dietandtraining.BaseApplication

class UnauthorizedInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            BaseApplication.logout()
        }
        return response
    }
}
