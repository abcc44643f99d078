/*
 * Reads the hidden pull-notification ids written by AddHiddenPullNotificationId; entries that
 * don't parse as integers are dropped, and an absent preference yields an empty set.
 */
package app.notifications2

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore

class GetHiddenPullNotificationIds @Inject constructor(
        private val preferences: PreferencesStore
) : UseCase<Set<Int>, Unit>() {
    override fun run(params: Unit): Set<Int> {
        return preferences
                .getStringSet(
                        key = "pref_hidden_pull_notifications",
                        defValue = emptySet()
                )
                .mapNotNull { e -> e.toIntOrNull() }
                .toSet()
    }
}
