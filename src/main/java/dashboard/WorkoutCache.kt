/*
 * Caches one dashboard workout per date string in a preferences store, under a key built from a
 * fixed prefix plus the date. Saves encode the workout to JSON and loads decode it, both through
 * the store's own JSON instance.
 */
package dashboard

import androidx.core.content.edit
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.DebugLog
import model.DashboardWorkout
import app.belritra.PreferencesStore

class WorkoutCache(private val dashboardTrainingsPreferences: PreferencesStore) {

    fun clear() {
        dashboardTrainingsPreferences.clear()
    }

    fun loadWorkout(date: String): DashboardWorkout? {
        val key = "pref_dashboard_workout_" + date
        // A missing key returns null, and so does any decoding failure after it is logged, so
        // callers cannot tell an absent entry from a corrupt one.
        return try {
            val json = dashboardTrainingsPreferences.sharedPreferences.getString(key, null)
            json?.let { dashboardTrainingsPreferences.json.decodeFromString<DashboardWorkout>(it) }
        } catch (e: Exception) {
            DebugLog.d(e)
            null
        }
    }

    fun saveWorkout(date: String, workout: DashboardWorkout) {
        val key = "pref_dashboard_workout_" + date
        // With commit = false the edit is applied asynchronously rather than written
        // synchronously.
        dashboardTrainingsPreferences.sharedPreferences.edit(commit = false) {
            putString(key, dashboardTrainingsPreferences.json.encodeToString(workout))
        }
    }
}
