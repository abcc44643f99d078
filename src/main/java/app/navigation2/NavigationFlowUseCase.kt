package app.navigation2

import javax.inject.Inject
import app.domain.NoParamUseCase
import app.navigation3.NavigationChannel
import kotlinx.coroutines.flow.Flow

class NavigationFlowUseCase @Inject constructor(
    private val navigationRepository: NavigationChannel): NoParamUseCase<Flow<Unit>>(){

    /**
     * Passes the channel's restart events through unchanged; the parameter is ignored.
     */
    override fun run(parameters: Unit): Flow<Unit> {
        return navigationRepository.getRestartEvents()
    }

    /** The app restarts on logout, so its restart events are the logouts. */
    fun getLogoutEvents(): Flow<Unit> = run(Unit)

}
