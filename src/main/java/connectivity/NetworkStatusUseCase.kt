/*
 * Exposes the monitor's connected flow as this use case's result, passing it through unchanged and
 * ignoring the Unit parameter.
 */
package connectivity

import javax.inject.Inject
import app.domain.UseCase
import kotlinx.coroutines.flow.Flow
import app.belritra.NetworkStateMonitor

class NetworkStatusUseCase @Inject constructor(private val networkConnectionChecker: NetworkStateMonitor) : UseCase<Flow<Boolean>, Unit>() {

    override fun run(params: Unit): Flow<Boolean> {
        return networkConnectionChecker.connected
    }

}
