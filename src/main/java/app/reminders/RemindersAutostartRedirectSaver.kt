package app.reminders

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore

/**
 * Records that the autostart redirect happened; the key's presence is what
 * AutostartRedirectRequired checks.
 */
class RemindersAutostartRedirectSaver @Inject constructor(

        private val preferences: PreferencesStore
) : UseCase<Unit, Boolean>() {

    public override fun run(params: Boolean) {
        // the stored flag is always true, whatever the parameter
        preferences.putBoolean("pref_reminders_autostart_redirected", true)
    }
}
