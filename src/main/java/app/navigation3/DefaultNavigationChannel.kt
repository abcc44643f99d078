/*
 * Implements the navigation channel with two shared flows, one for screen requests and one for
 * restart signals. Each flow keeps no replay or buffer. An emit therefore suspends until every
 * current collector has taken the value, and a value emitted with no collector is lost.
 */
package app.navigation3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import pl.lanvovio.dietandtraining.ui.navigation.Screen

class DefaultNavigationChannel : NavigationChannel {

    private val screenFlow = MutableSharedFlow<Screen>()
    private val restartFlow = MutableSharedFlow<Unit>()

    override fun getRestartEvents(): Flow<Unit> {
        return restartFlow
    }

    override suspend fun emitRestart() {
        restartFlow.emit(Unit)
    }

    override fun getScreenEvents(): Flow<Screen> {
        return screenFlow
    }

    override suspend fun emitScreen(screen: Screen) {
        screenFlow.emit(screen)
    }
}
