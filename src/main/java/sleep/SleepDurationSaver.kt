/*
 * Stores the chosen sleep-player duration under the key the loader reads. The enum name is saved
 * so the loader can match it back by name.
 */
package sleep

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore
import training.duration.TrainingDuration

class SleepDurationSaver @Inject constructor(
    private val preferences: PreferencesStore
) : UseCase<Unit, TrainingDuration>() {

    override fun run(params: TrainingDuration) {
        preferences.putString("pref_mindfulness_sleep_player_duration_option", params.name)
    }
}
