/*
 * Runs a one-way event loop: sendEvent pushes events into a shared flow, mapEvent turns each into
 * an update, any effect the update yields goes to a buffered channel read through effects, and
 * reduce folds the update into state, starting from the initial state. The state flow starts
 * eagerly in viewModelScope, so events are processed even when nothing collects state. For each
 * update the effect is sent before the new state is computed.
 */
package base.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

abstract class BaseMviViewModel<Event : Any, State : Any, Effect : Any>(initialState: State) : BaseViewModel() {

    inner class EffectUpdate(private val effect: Effect) : MviUpdate<State, Effect> {

        override suspend fun reduce(oldState: State) = oldState

        override suspend fun nextEffect() = effect
    }

    inner class IdentityUpdate : MviUpdate<State, Effect> {

        override suspend fun reduce(oldState: State) = oldState
    }

    /**
     * tryEmit never suspends: up to 64 events can wait, and when the buffer is full the oldest
     * waiting event is discarded.
     */
    private val eventChannel = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val state: StateFlow<State> = eventChannel
        .map(::mapEvent)
        .emitEffect()
        .emitNewState(initialState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)

    /**
     * receiveAsFlow hands each effect to only one collector, and effects sent while nobody
     * collects wait in the buffer.
     */
    private val effectChannel = Channel<Effect>(Channel.BUFFERED)

    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    protected abstract fun mapEvent(event: Event): MviUpdate<State, Effect>

    private fun Flow<MviUpdate<State, Effect>>.emitEffect(
    ) = onEach { update ->
        val effect = update.nextEffect() ?: return@onEach
        // send can suspend when the buffer is full, which holds up the state pipeline until an
        // effect is taken.
        effectChannel.send(effect)
    }

    private fun Flow<MviUpdate<State, Effect>>.emitNewState(
        initialState: State
    ) = scan(initialState) { oldState, update ->
        update.reduce(oldState)
    }

    fun sendEvent(event: Event) {
        eventChannel.tryEmit(event)
    }
}
