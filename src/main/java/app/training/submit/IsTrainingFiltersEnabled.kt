/*
 * Reads the stored GeneralConfig from preferences and reports whether training filters are on.
 */
package app.training.submit

import javax.inject.Inject
import app.domain.NoParamUseCase
import app.belritra.PreferencesStore
import pl.lanvovio.dietandtraining.domain.config.GeneralConfig

class IsTrainingFiltersEnabled @Inject constructor(private val preferences: PreferencesStore) : NoParamUseCase<Boolean>() {
    override fun run(params: Unit): Boolean {
        // A missing config, missing features or a null flag all fall through to true.
        val config = preferences.getSerializable(
                "pref_general_config", GeneralConfig::class.java
        )

        // enabled unless the stored config turns them off
        return config?.features?.trainingFilters ?: true
    }
}
