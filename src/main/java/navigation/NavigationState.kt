/*
 * Navigation UI state holding just a loading flag, starting as loading.
 */
package navigation

data class State(
    val isLoading: Boolean
) {
    companion object {
        val loadingState = State(isLoading = true)
    }
}
