/*
 * Shows the ContentAnnouncement stored in its arguments. It injects the presenter on attach and
 * hands it the action once the view exists. The presenter calls back through the AnnouncementView
 * methods, which fill the bound views. The primary button dismisses through the presenter, ending
 * in navigatorListener. The secondary button goes straight to dismissListener.
 */
package announcement

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import databinding.FragmentAnnouncementBinding
import app.diet.graphql.LayoutIds
import app.extensions.makeVisible
import app.viewbinding.fragmentViewBinding
import javax.inject.Inject
import logging.DebugLog
import pl.lanvovio.dietandtraining.BaseApplication

class AnnouncementFragment : AnnouncementBaseFragment<AnnouncementView>(LayoutIds.ANNOUNCEMENT), AnnouncementView {

    @Inject
    lateinit var announcementPresenter: AnnouncementPresenter

    private val binding by fragmentViewBinding(FragmentAnnouncementBinding::bind)

    /**
     * Read lazily from the arguments that newInstance builds; throws if the fragment was created
     * without them.
     */
    private val action by lazy {

        requireArguments().getParcelable<ContentAnnouncement>(ACTION)!!
    }

    public override fun onAttach(context: Context) {

        // If no component is found, nothing is injected, and the lateinit presenter access in
        // onViewCreated throws.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached first because showAnnouncement sends content only through the presenter's view
        // and skips it when that is null.
        attachPresenter(announcementPresenter)

        announcementPresenter.showAnnouncement(action)

        // Only actions with a badge change the activity title; for example, ProgramAnnouncement
        // sets it to its program badge string.
        action.getBadgeRes()?.let { title ->

            requireActivity().setTitle(getString(title))
        }

        with(binding.primaryButton) {

            setOnClickListener(::onPrimaryClicked)
        }
    }

    override fun showFirstLine(@StringRes stringRes: Int) = with(binding.firstLine) {

        text = getString(stringRes)
        makeVisible()
    }

    override fun showSecondLine(@StringRes stringRes: Int) = with(binding.secondLine) {

        text = getString(stringRes)
        makeVisible()
    }

    /**
     * The anchor argument is ignored, and the caption's visibility is left unchanged.
     */
    override fun showCaption(@StringRes stringRes: Int, anchor: ContentAnnouncement.AnchorLink?) = with(binding.caption) {

        text = getString(stringRes)
    }

    /**
     * The secondary button appears only when this runs, which the presenter does only for actions
     * with a button resource.
     */
    override fun showButton(@StringRes stringRes: Int) = with(binding.secondaryButton) {

        text = getString(stringRes)

        setOnClickListener(::onSecondaryClicked)
        visibility = View.VISIBLE
    }

    override fun showImage(@DrawableRes imageRes: Int) = with(binding.image) {

        setImageResource(imageRes)
    }

    override fun hideAnnouncement() {

        navigatorListener?.onAnnouncementDismissed()
    }

    /**
     * The title text goes on the primary button, whose click dismisses the announcement.
     */
    override fun showTitle(@StringRes stringRes: Int) = with(binding.primaryButton) {

        text = getString(stringRes)
    }

    private fun onPrimaryClicked(unused: View) {

        announcementPresenter.dismiss()
    }

    private fun onSecondaryClicked(unused: View) {

        dismissListener?.onButtonClicked()
    }

    companion object {

        private const val ACTION = "extra-announcement-action"

        /**
         * Stores the action in the arguments and logs its string form.
         */
        fun newInstance(action: ContentAnnouncement) = AnnouncementFragment().apply {

            arguments = buildArguments(action)

            DebugLog.log("Announcement appearing with action $action")
        }

        private fun buildArguments(action: ContentAnnouncement) = Bundle().apply {

            putParcelable(ACTION, action)
        }
    }
}
