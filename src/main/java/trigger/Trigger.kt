/*
 * Defines a signal that can be fired with emit and listened to through observe.
 */
package trigger

import kotlinx.coroutines.flow.Flow

interface Trigger {
    suspend fun emit()
    fun observe(): Flow<Boolean>
}
