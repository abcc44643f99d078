/*
 * Reads the mindfulness player's loop flag from PreferencesStore under the key SetPlayerLoopState
 * writes, passing false as the default to getBoolean.
 */
package app.mindfulness3

import javax.inject.Singleton
import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore
@Singleton

class GetPlayerLoopState @Inject constructor(
    private val preferences: PreferencesStore
) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Boolean {
        return preferences.getBoolean("pref_mindfulness_player_loop_state", false)
    }
}
