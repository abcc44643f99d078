/*
 * Adds fixed client-identifying headers, a feature list and, when one is available, an access
 * token to every GraphQL request, then passes the request down the Apollo chain. The only state it
 * holds is the account manager it reads the token from, so each call builds its headers from
 * scratch.
 */
package di2

import app.account.AccountManager
import info.AppInfo
import app.info.BuildFlavors
import java.util.concurrent.Executor
import pl.lanvovio.dietandtraining.BaseApplication
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.request.RequestHeaders

class ApolloAuthInterceptor(private val accountManager: AccountManager) : ApolloInterceptor {

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack,
    ) {
        // The acceptance feature is always advertised. The other two are added only when
        // the flavor flag below is set.
        val features = mutableListOf("training-restriction-acceptance")
        if (BuildFlavors.isGwj) {
            features.add("training-new-program-styles")
            features.add("training-disable-unique-programs")
        }

        // Rebuilt on every request, so the app version and token are read fresh each time. With
        // the flag set, X-Features holds the three names joined by commas with no spaces.
        val updatedHeaders = RequestHeaders.builder()
            .addHeader("User-Agent", AppInfo.appPackage())
            .addHeader("X-Os", "Android/${AppInfo.androidVersion()}")
            .addHeader("X-AppVersion", BaseApplication.appVersion().toString())
            .addHeader("X-Features", features.joinToString(","))
            .addHeader("X-AppStore", "google")
            .addHeader("X-debugMode", "false")

        // When there is no token, the header is left out entirely rather than sent empty.
        accountManager.getAccessToken()?.let { token ->
            updatedHeaders.addHeader("X-Authentication", token)
        }

        val newRequest = request.toBuilder()
            .requestHeaders(updatedHeaders.build())
            .build()

        chain.proceedAsync(newRequest, dispatcher, callBack)
    }

    override fun dispose() {
        // No resources to clean up.
    }
}
