/*
 * Seen and ended storage for non-training live streams, using the prefix pref-nonTraining.
 */
package live

import javax.inject.Singleton
import javax.inject.Inject
import app.belritra.PreferencesStore

@Singleton
class NonTrainingLiveStorage @Inject constructor(preferences: PreferencesStore) : LiveSharedPreferenceStorage(preferences) {
    override val keyPrefix = "pref-nonTraining"
}
