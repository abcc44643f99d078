package app.analytics3

import app.events.ClickListener
import app.events.PlaybackListener
import app.systembars.ProgressDialogHost
import pl.lanvovio.dietandtraining.ui.onboarding.Gender

/**
 * Combines progress dialog, click and playback callbacks with onboarding selections and refresh.
 */
interface OnboardingView : ProgressDialogHost, ClickListener, PlaybackListener {

    fun selectGender(gender: Gender)

    fun selectHeight(height: Int)

    fun refresh()
}
