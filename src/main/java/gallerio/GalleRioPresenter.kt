/*
 * Turns a chosen breathing sequence into the four resource ids its view shows, and forwards close
 * taps. On each selection it pushes the sequence's settings to the view, if one is attached, and
 * then tracks an analytics event.
 */
package gallerio

import javax.inject.Inject
import analytics.AnalyticsEvents
import breath2.BreathSequence
import workout.SessionSettings as BreathInstructionSettings
import app.mvp.BasePresenter

class GalleRioPresenter @Inject constructor() : BasePresenter<GalleRioView>() {

    private fun loadSettings() {
        trackEvent(AnalyticsEvents.BreatheInstructionsEvent)
    }

    fun onCloseClicked() {
        view?.onCloseRequested()
    }

    fun onTypeSelected(type: BreathSequence) {
        val instructions: BreathInstructionSettings = type.settings
        view?.showSettings(instructions.iconRes, instructions.labelRes, instructions.secondaryIconRes, instructions.descriptionRes)
        loadSettings()
    }
}
