/*
 * Declares the screen operations for a workout session on top of MvpView: showing content and
 * images, loading and dialog state, toggles for the button and sound, and navigation.
 */
package app.session2

import app.mvp.MvpView
import pricing2.PricingType

interface WorkoutSessionView : MvpView {

    /**
     * The workout and the session are both passed as PricingType values.
     */
    fun showWorkout(workout: PricingType)

    fun showSession(session: PricingType)

    fun showImage(image: String)

    fun setSubtitle(subtitle: String)

    fun setTitle2(title: String)

    fun setButtonEnabled(enabled: Boolean)

    fun showMessage3(message: String)

    fun showLoading()

    fun hideLoading()

    /**
     * Takes an integer code along with the dialog's title and message.
     */
    fun showDialog(title: String, message: String, code: Int)

    fun dismissDialog()

    fun showEmptyState()

    fun finishScreen()

    fun navigateBack()

    fun openUrl(url: String)

    fun setSoundEnabled(enabled: Boolean)

    fun refresh()

    fun clearSelection()

    fun startTraining()

    fun scrollToPosition(position: Int)

    fun hideKeyboard()
}
