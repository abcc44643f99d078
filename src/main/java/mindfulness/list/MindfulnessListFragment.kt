/*
 * Shows a category's mindfulness items in a grid and turns navigation effects from the base class
 * into activity launches or suspend screen changes. Launched activities report back through
 * onActivityResult, and the matching request code decides which ScreenAction the viewModel
 * receives. For archived-lives and featured categories, it also watches for new unseen
 * non-training lives while the view is resumed and marks them as seen.
 */
package mindfulness.list

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import announcement.ResourceAnnouncement
import app.category.ArchivedLivesCategory
import app.category.Category
import app.domain.LiveFlagFlowUseCase
import app.domain.MarkLivesAsSeenNotifyUseCase
import livestream.LiveStream
import livestream.LiveStream.LiveStreamType
import app.mindfulness.item.ItemType
import forwarding.ForwardingRequest
import pricing2.PricingType
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementContainerActivity
import pl.lanvovio.dietandtraining.ui.navigation.LiveScreen
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/**
 * Fragment displays a list of mindfulness content based on the given category.
 */
class MindfulnessListFragment : BaseMindfulnessListFragment() {

    @Inject
    lateinit var observeNewUnseenLivesUseCase: LiveFlagFlowUseCase
    @Inject
    lateinit var markLivesAsSeenNotifyUseCase: MarkLivesAsSeenNotifyUseCase

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are set for later callbacks; if no
        // component is returned, both lateinit fields stay unset and throw when first read.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        markSeenEvnoTixIfNeeded()
    }

    /**
     * typeIndex is treated as an ItemType ordinal, so an index outside the enum throws; for
     * example, Live takes two spans and Square one. Because the when is exhaustive, a new ItemType
     * must be added here.
     */
    override fun spanSizeForType(typeIndex: Int): Int = when (ItemType.values()[typeIndex]) {
        ItemType.Simple, ItemType.Detailed, ItemType.Square, ItemType.ArchivedLive -> 1
        ItemType.Label, ItemType.FeaturedCategoryHeader, ItemType.Wide, ItemType.WideDetailed, ItemType.Live -> 2
    }

    override fun handleEffect(effect: NavigationEvent) {
        // IdleAction opens pricing for the LIVE type, and any effect not listed here goes to the
        // base class.
        when (effect) {
            is NavigationEvent.OpenAnnouncementEffect -> openAnnouncementScreen(effect.liveStream)
            is NavigationEvent.OpenLivePlayerEffect -> openLivePlayerScreen(effect.liveStream)
            is NavigationEvent.OpenLiveDetailsEffect -> openLiveDetailsScreen(effect.liveStream)
            is IdleAction -> openPricingScreen()
            else -> super.handleEffect(effect)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes other than these two get only the super handling.
        when (requestCode) {
            REQUEST_CODE_ANNOUNCEMENT -> dispatchAnnouncementResult(resultCode)
            REQUEST_CODE_PRICING -> dispatchPricingResult(resultCode)
        }
    }

    private fun dispatchAnnouncementResult(resultCode: Int) {
        viewModel.handleEvent(ScreenAction.AnnouncementResult(resultCode))
    }

    private fun dispatchPricingResult(resultCode: Int) {
        viewModel.handleEvent(ScreenAction.PricingResult(resultCode))
    }

    private fun openAnnouncementScreen(liveStream: LiveStream) {
        val intent = AnnouncementContainerActivity.createIntent(
            requireContext(), ResourceAnnouncement()
        )
        startActivityForResult(intent, REQUEST_CODE_ANNOUNCEMENT)
    }

    private fun openLivePlayerScreen(liveStream: LiveStream) {
        // The suspend screen change runs in the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            screenChangeUseCase(LiveScreen.StreamPlayer(liveStream))
        }
    }

    private fun openLiveDetailsScreen(liveStream: LiveStream) {
        val details = LiveScreen.LiveDetails(liveStream)
        lifecycleScope.launch {
            screenChangeUseCase(details)
        }
    }

    private fun openPricingScreen() {
        val intent = PricingActivity.createIntentForRequest(requireContext(), ForwardingRequest.PricingTypeRequest(PricingType.LIVE))
        startActivityForResult(intent, REQUEST_CODE_PRICING)
    }

    private fun markSeenEvnoTixIfNeeded() {
        // Skips unless the category is archived lives or featured.
        if (category !is ArchivedLivesCategory && category !is Category.Featured) return

        val newLivesFlow = observeNewUnseenLivesUseCase(LiveStreamType.NON_TRAINING)
        // Tying collection to the view lifecycle cancels it when the view is destroyed;
        // repeatOnLifecycle stops it on pause and starts a new collection on each resume.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                newLivesFlow
                    .collect {
                        // Every true emission marks non-training lives as seen, so repeated true
                        // values call the use case again.
                        if (it) {
                            markLivesAsSeenNotifyUseCase(LiveStreamType.NON_TRAINING)
                        }
                    }
            }
        }
    }

    private companion object {
        /**
         * These codes link each startActivityForResult call to its branch in onActivityResult, so
         * they must stay distinct.
         */
        const val REQUEST_CODE_PRICING = 125
        const val REQUEST_CODE_ANNOUNCEMENT = 855
    }
}
