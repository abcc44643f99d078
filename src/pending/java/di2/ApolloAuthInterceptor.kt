package di2

import app.account.AccountManager
import info.AppInfo
import app.info.BuildFlavors
import java.util.concurrent.Executor
import pl.lanvovio.dietandtraining.BaseApplication
import x5.b_2
import x5.c_2

class ApolloAuthInterceptor(private val accountManager: AccountManager) : b_2 {

    override fun a(
        request: b_2.c_2,
        chain: c_2,
        dispatcher: Executor,
        callBack: b_2.a_2,
    ) {
        // The acceptance feature is always advertised. The other two are added only when
        // currentFeatures() is true.
        val features = mutableListOf("training-restriction-acceptance")
        if (BuildFlavors.currentFeatures()) {
            features.add("training-new-program-styles")
            features.add("training-disable-unique-programs")
        }

        val updatedHeaders = g6.a_2.a()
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
