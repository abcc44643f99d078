package live

import app.belritra.PreferencesStore

/**
 * Only TRAINING streams. Its prefix keeps its keys apart from the non-training storage.
 */
class TrainingLiveStorage(sharedPreferences: PreferencesStore) : LiveSharedPreferenceStorage(sharedPreferences) {
    override val keyPrefix = "pref-training"
}
