/*
 * Stores the mindfulness player's loop flag in PreferencesStore under the key GetPlayerLoopState
 * reads; run and setLoopState perform the same write, so callers can use either.
 */
package app.mindfulness3

import javax.inject.Singleton
import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore
@Singleton

class SetPlayerLoopState @Inject constructor(
    private val preferences: PreferencesStore
) : UseCase<Unit, Boolean>() {

    fun setLoopState(loopState: Boolean) {
        preferences.putBoolean("pref_mindfulness_player_loop_state", loopState)
    }

    override fun run(params: Boolean) {
        setLoopState(params)
    }
}
