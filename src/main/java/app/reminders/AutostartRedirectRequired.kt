/*
 * Reports that an autostart redirect is needed when the device manufacturer qualifies and the
 * redirect key is missing from preferences.
 */
package app.reminders

import javax.inject.Inject
import app.domain.UseCase
import app.belritra.PreferencesStore

class AutostartRedirectRequired @Inject constructor(

        private val preferences: PreferencesStore,

        private val autostartTargetDeviceVerifier: AutostartTargetDeviceVerifier
) : UseCase<Boolean, UseCase.None>() {

    /**
     * Checks only that the key exists, not the value stored under it.
     */
    private val isRedirected: Boolean
        get() = preferences.contains("pref_reminders_autostart_redirected")

    public override fun run(params: UseCase.None): Boolean {

        return autostartTargetDeviceVerifier.run(UseCase.None()) && !isRedirected
    }
}
