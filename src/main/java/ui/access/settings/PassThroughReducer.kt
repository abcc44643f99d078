/*
 * Returns the state unchanged and emits NoEffect for events that need no update.
 */
package ui.access.settings

import base.mvvm.MviUpdate

internal object PassThroughReducer : MviUpdate<State, SettingsEffect> {

    override suspend fun reduce(oldState: State) = oldState

    override suspend fun nextEffect() = SettingsEffect.NoEffect
}
