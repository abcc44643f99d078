/*
 * Seen and ended storage for training live streams, with keys under the pref-training prefix.
 */
package live

import javax.inject.Singleton
import javax.inject.Inject
import app.belritra.PreferencesStore

@Singleton
class TrainingLiveStorage @Inject constructor(sharedPreferences: PreferencesStore) : LiveSharedPreferenceStorage(sharedPreferences) {
    override val keyPrefix = "pref-training"
}
