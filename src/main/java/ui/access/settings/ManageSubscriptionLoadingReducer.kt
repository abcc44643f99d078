/*
 * Marks the state as loading and clears the error flag while a subscription link is fetched.
 */
package ui.access.settings

import base.mvvm.MviUpdate

internal object ManageSubscriptionLoadingReducer : MviUpdate<State, SettingsEffect> {

    override suspend fun reduce(oldState: State) =
        oldState.copy(
            isLoading = true,
            isError = false
        )
}
