/*
 * Shows the spinner and clears any earlier error when active services are reloaded.
 */
package ui.access.settings

import base.mvvm.MviUpdate

internal object ShowLoadingReducer : MviUpdate<State, SettingsEffect> {

    override suspend fun reduce(oldState: State): State =
        oldState.copy(
            isLoading = true,
            isError = false
        )
}
