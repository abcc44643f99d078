/*
 * Stores the full training-notification list as JSON under the key GetSavedTrainingNotifications
 * reads, replacing any earlier list. Its Gson setup, including the PolymorphicTypeAdapter for
 * TrainingNotification, mirrors the reader so subtypes survive a save and load.
 */
package app.notifications2

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import json.PolymorphicTypeAdapter
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification

class SaveTrainingNotifications @Inject constructor(
        private val preferences: PreferencesStore
) : UseCase<Unit, List<TrainingNotification>>() {

    override fun run(params: List<TrainingNotification>) {
        // The TypeToken gives Gson the declared element type TrainingNotification, so the
        // registered adapter handles each element.
        preferences.putString(
                key = "pref_pull_notifications_stored_",
                value = GsonBuilder()
                        .apply {
                            registerTypeAdapter(
                                    TrainingNotification::class.java,
                                    PolymorphicTypeAdapter()
                            )
                        }
                        .create()
                        .toJson(params, object : TypeToken<List<TrainingNotification>>() {}.type)
        )
    }
}
