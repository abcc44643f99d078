/*
 * On application start, subscribes in applicationScope to logout events and clears the stored
 * profile on each one, for as long as that scope stays active.
 */
package app.init

import app.diet.graphql.InitModule
import app.navigation2.NavigationFlowUseCase
import app.profile_media.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfileInitModule(
    private val profileRepository: ProfileRepository,
    private val getLogoutEventUseCase: NavigationFlowUseCase,
    private val applicationScope: CoroutineScope,
) : InitModule {
    override fun onCreateApplication() {
        // The collector is bound to applicationScope, not to any screen, so clearing still happens
        // when no profile view is open.
        getLogoutEventUseCase.getLogoutEvents()
            .onEach {
                profileRepository.clearProfile()
            }
            .launchIn(applicationScope)
    }
}
