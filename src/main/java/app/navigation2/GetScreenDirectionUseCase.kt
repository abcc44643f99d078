/*
 * Produces the screens the app should navigate to by merging four flows: a start screen chosen by
 * login state, screen events from the navigation channel, a deep-link screen and a screen passed
 * as an intent extra. merge collects all four at once, so the order in which their screens arrive
 * is not fixed.
 */
package app.navigation2

import javax.inject.Inject
import app.account.AccountManager
import android.content.Intent
import android.os.Parcelable
import app.deeplink2.ScreenFromDeepLinkUseCase
import app.domain.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import pl.lanvovio.dietandtraining.ui.navigation.Screen

class GetScreenDirectionUseCase @Inject constructor(
    private val accountManager: AccountManager,
    private val onNavigationDirectionChangeUseCase: OnNavigationDirectionChangeUseCase,
    private val screenDirectionFromDeepLinkIfAnyUseCase: ScreenFromDeepLinkUseCase
) : UseCase<Flow<Screen>, Intent?>() {

    /**
     * A null intent still yields the login-based screen and the channel events, and the null is
     * handed on to the two intent-based sources.
     */
    override fun run(parameters: Intent?): Flow<Screen> = merge(
        checkIsLogged(),
        onNavigationDirectionChangeUseCase(Unit),
        deepLinkScreen(parameters),
        checkAdditionalScreenIntentParam(parameters)
    )

    private fun checkAdditionalScreenIntentParam(intent: Intent?): Flow<Screen> {
        return flow {
            val screen = intent?.getParcelableExtra<Parcelable?>(
                "EXTRA_SCREEN"
            )

            // A missing extra, or a Parcelable that is not a Screen, is dropped, and this flow
            // then completes without emitting.
            if (screen != null && screen is Screen) {
                emit(screen)
            }
        }
    }

    private fun deepLinkScreen(intent: Intent?): Flow<Screen> {
        return screenDirectionFromDeepLinkIfAnyUseCase(intent)
    }

    private fun checkIsLogged(): Flow<Screen> {
        return flow {
            if (hasAccountData()) {
                emit(Screen.Main())
            } else {
                emit(Screen.Start())
            }
        }
    }

    /**
     * The user counts as logged in only when both an account and an auth token are present, so
     * either one missing leads to Screen.Start.
     */
    private fun hasAccountData() =
        accountManager.getAccount() != null && accountManager.getAuthToken() != null

}
