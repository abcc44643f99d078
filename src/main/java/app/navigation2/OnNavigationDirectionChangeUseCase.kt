/*
 * Exposes the navigation channel's screen events as a flow, which GetScreenDirectionUseCase merges
 * with its login, deep-link and intent-extra sources.
 */
package app.navigation2

import javax.inject.Inject
import app.domain.UseCase
import app.navigation3.NavigationChannel
import kotlinx.coroutines.flow.Flow
import pl.lanvovio.dietandtraining.ui.navigation.Screen

class OnNavigationDirectionChangeUseCase @Inject constructor(private val navigationRepository: NavigationChannel):
    UseCase<Flow<Screen>, Unit>() {
    override fun run(parameters: Unit): Flow<Screen> {
        return navigationRepository.getScreenEvents()
    }
}
