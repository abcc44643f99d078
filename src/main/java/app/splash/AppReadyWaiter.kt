/*
 * Signals that the app is ready by emitting on the shared Trigger.
 */
package app.splash

import trigger.Trigger

class AppReadyWaiter(
    private val appReadyRepository: Trigger
) {

    suspend fun awaitAppReady() {
        appReadyRepository.emit()
    }
}
