/*
 * Contract for publishing and observing screen and restart events as flows. Both emit calls
 * suspend.
 */
package app.navigation3

import kotlinx.coroutines.flow.Flow
import pl.lanvovio.dietandtraining.ui.navigation.Screen

interface NavigationChannel {

    fun getRestartEvents(): Flow<Unit>

    suspend fun emitRestart()

    fun getScreenEvents(): Flow<Screen>

    suspend fun emitScreen(screen: Screen)
}
