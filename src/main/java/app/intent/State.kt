/*
 * Immutable screen state holding an optional stream and a loading flag.
 */
package app.intent

import livestream.LiveStream

typealias PlayerState2 = State

data class State(
    val stream: LiveStream?,
    val isLoading: Boolean
)
