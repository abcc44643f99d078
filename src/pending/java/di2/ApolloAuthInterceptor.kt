package di2

import account.AccountManager
import api.AppInfo
import app.info.BuildFlavors
import java.util.concurrent.Executor
import pl.lanvovio.dietandtraining.BaseApplication
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.request.RequestHeaders

class ApolloAuthInterceptor(private val accountManager: AccountManager) : ApolloInterceptor {

    override fun a(
        request: ApolloInterceptor.c_2,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.a_2,
    ) {
        // The acceptance feature is always advertised. The other two are added only when
        // currentFeatures() is true.
        val features = mutableListOf("training-restriction-acceptance")
        if (BuildFlavors.currentFeatures()) {
            features.add("training-new-program-styles")
            features.add("training-disable-unique-programs")
        }

        val updatedHeaders = RequestHeaders.a()
            .a("User-Agent", AppInfo.appPackage())
            .a("X-Os", "Android/${AppInfo.androidVersion()}")
            .a("X-AppVersion", BaseApplication.appVersion().toString())
            .a("X-Features", features.joinToString(","))
            .a("X-AppStore", "google")
            .a("X-debugMode", "false")

        // With no token the header is left out rather than sent empty.
        accountManager.getAccessToken()?.let { token ->
            updatedHeaders.a("X-Authentication", token)
        }

        val newRequest = request.b()
            .g(updatedHeaders.b())
            .b()

        // The modified request is passed on with the caller's dispatcher and callback unchanged.
        chain.a(newRequest, dispatcher, callBack)
    }

    override fun dispose() {
        // No resources to clean up.
    }
}
