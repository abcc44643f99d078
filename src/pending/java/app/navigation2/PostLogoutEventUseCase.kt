package app.navigation2

import app.domain.CoroutineUseCase
import app.navigation3.NavigationChannel
import kotlinx.coroutines.CoroutineDispatcher

class PostLogoutEventUseCase(
    private val navigationRepository: NavigationChannel, mainDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(mainDispatcher) {

    /**
     * Posts a restart event on the channel; the Unit parameter carries nothing.
     */
    override suspend fun run(parameters: Unit) {
        navigationRepository.emitRestart()
    }
}
