/*
 * Fills the announcement view from a ContentAnnouncement and reports display and dismissal to
 * subclasses. Call showAnnouncement before dismiss, because dismiss reads the action that
 * showAnnouncement stores.
 */
package announcement

import android.os.Handler
import android.os.Looper
import app.mvp.BasePresenter

abstract class AnnouncementBasePresenter : BasePresenter<AnnouncementView>() {

    /**
     * Set only in showAnnouncement; since this is lateinit, calling dismiss before then throws.
     */
    private lateinit var action: ContentAnnouncement

    fun dismiss() {

        view?.hideAnnouncement()

        onActionDismissed(action)
    }

    fun showAnnouncement(action: ContentAnnouncement) {

        this.action = action

        view?.apply {

            if (action.getUsesSecondLine()) {
                showSecondLine(action.getPrimaryTextRes())
            } else {
                showFirstLine(action.getPrimaryTextRes())
            }

            val captionRes = action.getCaptionRes()

            // the anchor returned by prepare() is not passed on to the view
            action.prepare()

            showCaption(captionRes, null)
            showTitle(action.getTitleRes())
            showImage(action.getImageRes())

            action.getButtonRes()?.let { buttonRes -> showButton(buttonRes) }
        }

        // Runs one second later on the main thread, even when no view is attached.
        Handler(Looper.getMainLooper()).postDelayed({ onActionDisplayed(action) }, 1000)
    }

    protected abstract fun onActionDisplayed(action: ContentAnnouncement)

    protected abstract fun onActionDismissed(action: ContentAnnouncement)
}
