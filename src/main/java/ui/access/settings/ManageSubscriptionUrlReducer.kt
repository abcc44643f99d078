/*
 * Ends loading once the link request returns and emits an effect to open the link, but only when a
 * link was actually received.
 */
package ui.access.settings

import base.mvvm.MviUpdate

internal class ManageSubscriptionUrlReducer(
    private val url: Result<String?>
) : MviUpdate<State, SettingsEffect> {

    override suspend fun reduce(oldState: State): State {
        return oldState.copy(isLoading = false)
    }

    override suspend fun nextEffect(): SettingsEffect? {
        val isError = url.isFailure
        // Success("u") yields OpenManageSubscriptionScreen("u"); a failure or Success(null) yields
        // no effect and leaves isError as it was.
        val uri = if (isError) null else url.getOrNull()
        return uri?.let { SettingsEffect.OpenManageSubscriptionScreen(uri) }
    }
}
