/*
 * Maps each supported reminder screen to its matching view call, doing nothing while no view is
 * attached. Any other screen throws UnsupportedOperationException, so a new screen needs its own
 * branch here.
 */
package ui.subsettings

import javax.inject.Inject
import app.network.HostManager
import app.screen.model.Screen2

class NativeScreenRedirectPresenter @Inject constructor(hostManager: HostManager) : SubSettingsPresenter(hostManager) {

    override fun openNativeScreen(screen: Screen2) {
        when (screen) {
            Screen2.TRAINING_REMINDERS -> view?.openTrainingReminders()
            Screen2.INTERMITTENT_FASTING_REMINDERS -> view?.openValtaRiaReminders()
            Screen2.LIVE_REMINDERS -> view?.openLiveReminders()
            else -> throw UnsupportedOperationException("Native screen redirect in sub-settings not implemented")
        }
    }

}
