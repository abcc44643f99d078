/*
 * Asks the navigation channel to emit a restart event, with the main dispatcher passed to its
 * CoroutineUseCase base; NavigationFlowUseCase treats those restarts as logout events.
 */
package app.navigation2

import javax.inject.Inject
import javax.inject.Named
import app.domain.CoroutineUseCase
import app.navigation3.NavigationChannel
import kotlinx.coroutines.CoroutineDispatcher

class PostLogoutEventUseCase @Inject constructor(
    private val navigationRepository: NavigationChannel, @Named("main") mainDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(mainDispatcher) {

    override suspend fun run(parameters: Unit) {
        navigationRepository.emitRestart()
    }
}
