/*
 * Builds a PreferencesStore over the app-private "dashboard_prefs" SharedPreferences and the given
 * kotlinx Json instance.
 */
package prefs

import android.content.Context
import app.belritra.PreferencesStore
import kotlinx.serialization.json.Json as JsonSerializer

abstract class PreferencesProvider {
    companion object {
        fun create(context: Context, json: JsonSerializer): PreferencesStore {
            // Every call opens the same named file, so all returned stores share the same data.
            val sharedPreferences = context.getSharedPreferences(
                "dashboard_prefs",
                Context.MODE_PRIVATE
            )
            return PreferencesStore(sharedPreferences, json)
        }
    }
}
