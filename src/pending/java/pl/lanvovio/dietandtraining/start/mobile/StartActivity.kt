/*
 * Entry activity that keeps the splash screen up while the view model loads, then has the view
 * model redirect to the first screen. A launcher start on top of an existing task finishes at
 * once, and later intents go to the view model.
 */
package pl.lanvovio.dietandtraining.start.mobile

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import base.NavigationActivity
import common.launchInViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import routes.createRoute
import startnavigation.StartDestinations
import startup.StartViewModel

@AndroidEntryPoint
class StartActivity : NavigationActivity() {
    private val viewModel: StartViewModel by viewModels()

    override fun resolveRoute(params: Bundle, screen: String?): String {
        return createRoute(StartDestinations.start)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        // The AndroidX splash screen must be installed before super.onCreate; it stays up while
        // isLoading is true.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition { viewModel.isLoading.value }
        super.onCreate(savedInstanceState)

        // A plain launcher start on top of an existing task only brings that task to the front
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action == Intent.ACTION_MAIN
        ) {
            // With a "uri" extra the activity stays, so the link can still be handled.
            if (intent.extras?.getString("uri") == null) {
                finish()
                return
            }
        }
        val viewModel = viewModel
        val currentIntent = intent
        val attemptedToNavigateFromUrl = intent.extras?.getString("uri") != null
        // The flag lives in the view model, so a recreated activity does not redirect twice; a
        // link with an existing session skips the redirect.
        if (!viewModel.navigationStarted &&
            (!attemptedToNavigateFromUrl || viewModel.sessionStore.currentSession() == null)
        ) {
            viewModel.navigationStarted = true
            viewModel.scope.launch {
                viewModel.redirectToFirstScreen(currentIntent)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this intent instead of the launching one.
        setIntent(intent)
        val viewModel = viewModel
        launchInViewModel(viewModel) {
            viewModel.handleNewIntent(intent)
        }
    }
}
