/*
 * Sends true to active collectors through a shared flow with no replay, so an emit made while
 * nobody is collecting is lost.
 */
package trigger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ChannelTrigger : Trigger {
    private val events = MutableSharedFlow<Boolean>()

    override suspend fun emit() {
        events.emit(true)
    }

    override fun observe(): Flow<Boolean> = events
}
