/*
 * One MVI step: reduce the state and, optionally, emit an effect.
 */
package base.mvvm

interface MviUpdate<State, Effect> {

    suspend fun reduce(oldState: State): State

    // moze emitowac effect
    suspend fun nextEffect(): Effect? = null
}
