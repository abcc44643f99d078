/*
 * Writes the fetched active services into the state and derives the two list flags from them.
 */
package ui.access.settings

import app.access.ActiveServices
import base.mvvm.MviUpdate

internal class UpdateActiveServicesReducer(
    private val services: Result<ActiveServices?>
) : MviUpdate<State, SettingsEffect> {
    override suspend fun reduce(oldState: State): State {
        val isError = services.isFailure
        // A failure and Success(null) both give null data. A Success with two accesses and no
        // subscriptions gives hasAccess=true and hasSubscription=false.
        val data = if (isError) null else services.getOrNull()
        val hasAccess = data?.accesses.orEmpty().isNotEmpty()
        val hasSubscription = data?.subscriptions.orEmpty().isNotEmpty()

        return oldState.copy(
            isLoading = false,
            isError = isError,
            hasAccess = hasAccess,
            hasSubscription = hasSubscription,
            data = data
        )
    }
}
