/*
 * Stamps every outgoing request before passing it on: the account's auth token when there is one,
 * plus user agent, OS version, app version code, a feature flag and the store name.
 */
package app.network.interceptor

import javax.inject.Inject
import app.account.AccountManager
import info.AppInfo
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.lanvovio.dietandtraining.BaseApplication

class AuthHeaderInterceptor @Inject constructor(private val accountManager: AccountManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        accountManager.authToken()?.let {
            // header() replaces any existing value of that name, so a request never carries two
            // tokens.
            requestBuilder.header("X-Authentication", it)
        }
        requestBuilder.header("User-Agent", AppInfo.userAgent())
        requestBuilder.header("X-Os", "Android/" + AppInfo.osVersion())
        requestBuilder.header("X-AppVersion", BaseApplication.appVersionCode().toString())
        requestBuilder.header("X-Features", "training-restriction-acceptance")
        requestBuilder.header("X-AppStore", "google")
        return chain.proceed(requestBuilder.build())
    }
}
