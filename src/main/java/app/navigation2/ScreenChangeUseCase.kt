/*
 * Pushes the given screen to the navigation channel through emitScreen, with the main dispatcher
 * passed to its CoroutineUseCase base; OnNavigationDirectionChangeUseCase reads the channel's
 * screen events as a flow.
 */
package app.navigation2

import javax.inject.Inject
import javax.inject.Named
import app.domain.CoroutineUseCase
import app.navigation3.NavigationChannel
import kotlinx.coroutines.CoroutineDispatcher
import pl.lanvovio.dietandtraining.ui.navigation.Screen

class ScreenChangeUseCase @Inject constructor(private val navigationRepository: NavigationChannel, @Named("main") mainDispatcher: CoroutineDispatcher) :
    CoroutineUseCase<Unit, Screen>(mainDispatcher) {

    override suspend fun run(parameters: Screen) {
        navigationRepository.emitScreen(parameters)

    }

}
