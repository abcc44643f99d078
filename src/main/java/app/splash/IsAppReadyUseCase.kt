/*
 * Turns readiness into a Flow of Booleans by merging the shared Trigger's observed values with a
 * true emitted after a fixed four-second delay.
 */
package app.splash

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import trigger.Trigger

class IsAppReadyUseCase(
    private val appReadyRepository: Trigger,
) {

    companion object

    fun execute(): Flow<Boolean> {
        // distinctUntilChanged drops back-to-back repeats, so a true from the Trigger followed by
        // the timeout's true yields one emission.
        val appIsReady = merge(
            appReadyRepository.observe(),
            flow {
                delay(4000)
                emit(true)
            }
        ).distinctUntilChanged()

        return appIsReady
    }
}
