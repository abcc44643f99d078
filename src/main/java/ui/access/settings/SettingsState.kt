/*
 * Immutable snapshot that the fragment renders; each reducer builds a new snapshot with copy.
 */
package ui.access.settings

import app.access.ActiveServices

data class State(
    val isLoading: Boolean,
    val isError: Boolean,
    val hasAccess: Boolean,
    val hasSubscription: Boolean,
    val data: ActiveServices?,
) {
    companion object {
        /**
         * Starts with both isLoading and isError true; the fragment checks isLoading first, so the
         * spinner is what shows.
         */
        private val INITIAL_STATE = State(
            isLoading = true,
            isError = true,
            hasAccess = false,
            hasSubscription = false,
            data = null
        )

        fun getInitialState() = INITIAL_STATE
    }
}
