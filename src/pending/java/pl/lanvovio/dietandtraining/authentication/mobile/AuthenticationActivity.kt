/*
 * Maps the class name of a requested authentication screen to a navigation route string, handing
 * the Terms route a boolean flag from the bundle and leaving any other class name to BaseActivity.
 */
package pl.lanvovio.dietandtraining.authentication.mobile

import android.os.Bundle
import base.mvvm.BaseActivity
import navigation.RouteBuilder
import pl.lanvovio.dietandtraining.domain.navigation.AuthenticationScreen
import routes.Routes

class AuthenticationActivity : BaseActivity(1) {
    override fun resolveRoute(params: Bundle, className: String?): String = when (className) {
        AuthenticationScreen.LoginScreen::class.qualifiedName -> Routes.Login.route
        AuthenticationScreen.RegisterScreen::class.qualifiedName -> Routes.Register.route
        // Bundle.getBoolean returns false for a missing key, so the Terms route gets
        // grantInitialAccess=false unless the caller set it.
        AuthenticationScreen.TermsScreen::class.qualifiedName -> RouteBuilder.build(
            Routes.Terms,
            emptyArray(),
            mapOf("grantInitialAccess" to params.getBoolean("grantInitialAccess")),
        )
        else -> super.resolveRoute(params, className)
    }
}
