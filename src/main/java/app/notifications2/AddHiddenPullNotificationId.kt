/*
 * Adds a notification id to the stored set of hidden pull-notification ids, the set
 * GetHiddenPullNotificationIds reads, and returns the updated set as integers.
 */
package app.notifications2

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore

class AddHiddenPullNotificationId @Inject constructor(
        private val preferences: PreferencesStore
) : UseCase<Set<Int>, Int>() {
    override fun run(params: Int): Set<Int> {
        return preferences
                .getStringSet(
                        key = "pref_hidden_pull_notifications",
                        defValue = emptySet()
                )
                .toMutableSet()
                .apply {
                    // Ids are stored as strings; an id already present leaves the set unchanged,
                    // but the set is still written back.
                    add(params.toString())
                    preferences.putStringSet(key = "pref_hidden_pull_notifications", defValue = this)
                }
                .mapNotNull { e -> e.toIntOrNull() }
                .toSet()
    }
}
