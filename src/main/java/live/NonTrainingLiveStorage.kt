package live

import app.belritra.PreferencesStore

/**
 * Covers every stream type except TRAINING. Its prefix must differ from TrainingLiveStorage's.
 */
class NonTrainingLiveStorage(preferences: PreferencesStore) : LiveSharedPreferenceStorage(preferences) {
    override val keyPrefix = "pref-nonTraining"
}
