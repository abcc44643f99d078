/*
 * One-shot effects that the fragment turns into opening the mini player or popping.
 */
package app.mindfulness.details

sealed class UiEvent {

    object CloseRequested : UiEvent()

    object PopBackStack : UiEvent()
}
