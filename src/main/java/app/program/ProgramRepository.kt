/*
 * Holds two separate Unit signal streams, refresh and change. The emit functions write to them and
 * Flow-typed properties expose them for reading.
 */
package app.program

import javax.inject.Singleton
import javax.inject.Inject
import app.extensions.createConflatedChannel
import kotlinx.coroutines.flow.Flow
@Singleton

class ProgramRepository @Inject constructor() {

    private val _refreshEvents = createConflatedChannel<Unit>()
    private val _changeEvents = createConflatedChannel<Unit>()

    /**
     * The getter returns the channel typed as Flow, so outside callers can collect it but cannot
     * emit to it.
     */
    val refreshEvents: Flow<Unit>
        get() = _refreshEvents

    val changeEvents: Flow<Unit>
        get() = _changeEvents

    fun emitChange() {
        _changeEvents.tryEmit(Unit)
    }

    fun emitRefresh() {
        _refreshEvents.tryEmit(Unit)
    }
}
