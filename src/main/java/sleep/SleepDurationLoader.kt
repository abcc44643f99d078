/*
 * Reads the saved sleep-player duration from preferences by enum name. It falls back to MIN_10
 * when nothing is stored or when the stored name matches no TrainingDuration value.
 */
package sleep

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore
import training.duration.TrainingDuration

class SleepDurationLoader @Inject constructor(
    private val preferences: PreferencesStore
) : UseCase<TrainingDuration, Unit>() {

    override fun run(params: Unit) =
        preferences.getString("pref_mindfulness_sleep_player_duration_option", null)?.let {
            TrainingDuration.values().firstOrNull { duration -> duration.name == it }
        } ?: TrainingDuration.MIN_10
}
