/*
 * Screen states; Loaded is the only one declared here.
 */
package fasting.wrapper

sealed class FastingUiState {

    object Loaded : FastingUiState()
}
