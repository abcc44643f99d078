package app.settings

import javax.inject.Inject
import app.account.AccountManager
import app.belritra.PreferencesStore
import app.language.LanguageManager
import app.network.HostManager
import device2.UnregisterCurrentDeviceToken

/**
 * The settings screen's presenter: the settings list's screens are the ones SettingsPresenter routes.
 */
class SettingsScreenPresenter @Inject constructor(
    accountManager: AccountManager,
    preferences: PreferencesStore,
    hostManager: HostManager,
    languageManager: LanguageManager,
    unregisterCurrentDeviceToken: UnregisterCurrentDeviceToken
) : SettingsPresenter(accountManager, preferences, hostManager, languageManager, unregisterCurrentDeviceToken)
