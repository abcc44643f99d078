/*
 * Loads the saved training-notification list by parsing its stored JSON with Gson. A
 * PolymorphicTypeAdapter is registered for TrainingNotification so the list can hold its subtypes,
 * matching how SaveTrainingNotifications writes the same key.
 */
package app.notifications2

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import json.PolymorphicTypeAdapter
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification

class GetSavedTrainingNotifications @Inject constructor(
        private val preferences: PreferencesStore
) : UseCase<List<TrainingNotification>, Unit>() {

    override fun run(params: Unit): List<TrainingNotification> {
        // A null parse result falls back to an empty list, so callers never receive null.
        return GsonBuilder()
                .apply {
                    registerTypeAdapter(
                            TrainingNotification::class.java,
                            PolymorphicTypeAdapter()
                    )
                }.create()
                .fromJson(
                        preferences.getString(key = "pref_pull_notifications_stored_", defValue = ""),
                        object : TypeToken<List<TrainingNotification>>() {}.type
                ) ?: emptyList()
    }
}
