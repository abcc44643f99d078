/*
 * Abstract profile screen that inflates a profile layout with a content layout nested inside it,
 * and forwards lifecycle, toolbar and retry events to an abstract ProfilePresenter. The presenter
 * drives it back through OnboardingContract calls: header data, sync view and switch, error or
 * content state, and the unread badge. Navigation requests go to the parent fragment, which must
 * implement ProfileFragmentListener. The Fit synchronization screen is started for a result, and
 * that result returns through onActivityResult to the presenter.
 */
package app.analytics.events

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ContentBinding
import app.databinding.ProfileBinding
import app.diet.graphql.MenuIds
import app.diet.graphql.StringIds
import app.diet.graphql.ViewIds
import app.display.CountBadgeDrawable
import app.extensions.hide
import app.extensions.makeVisible
import app.mvp.MvpFragment
import onboarding.contract.OnboardingContract
import pl.lanvovio.dietandtraining.core.model.Url
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import sync.SyncDataType
import androidx.transition.TransitionManager
import androidx.transition.Fade

abstract class ProfileFragment : MvpFragment<OnboardingContract>(),
		OnboardingContract {

	/**
	 * Assigned in onCreate by attachListener, so it is set before any view or presenter callback
	 * uses it.
	 */
	protected lateinit var listener: ProfileFragmentListener

	companion object {
		interface ProfileFragmentListener {
			fun openFitSettings()
			fun openEditProfile()
			fun openUserScreen(email: String)
			fun openWebPage(url: String, title: String)
			fun openMeasurements()
		}
	}

	protected var binding: ProfileBinding? = null
		private set
	/**
	 * Subclasses supply both layout ids; the content layout is inflated into the profile layout's
	 * contentContainer.
	 */
	abstract val contentLayoutId: Int
	abstract val profileLayoutId: Int
	protected var contentBinding: ContentBinding? = null
		private set

	abstract val presenter: ProfilePresenter
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		attachListener()
	}

	protected fun attachListener() {
		// A missing parent or one that does not implement the interface fails the cast, and either
		// case is rethrown as ClassCastException naming the parent, so the fragment cannot start
		// outside such a parent.
		listener = try {
			parentFragment as ProfileFragmentListener
		} catch (e: Exception) {
			throw ClassCastException("${parentFragment.toString()} must implement ProfileFragmentListener")
		}
	}

	/**
	 * Only the settings item is handled here; the presenter passes the email to setSubtitle, which
	 * opens the listener's user screen, and other ids fall back to the framework default.
	 */
	private fun onToolbarItemClicked(item: MenuItem): Boolean {
		return when (item.itemId) {
			ViewIds.action_settings -> {
				presenter.onEditProfileClicked()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	private fun setupToolbar() = binding?.toolbarBinding?.let {
		// Without parentView the toolbar gets no title and no menu, so the settings item that
		// setUnreadCount looks up is not there.
		if (parentView == null) return@let
		it.title.setText(StringIds.profile_title)
		it.toolbar.apply {
			inflateMenu(MenuIds.PROFILE)
			setOnMenuItemClickListener { this@ProfileFragment.onToolbarItemClicked(it) }
		}
	}

	protected open fun setupClickListeners() {
		// Retry goes through refreshProfile, which shows content (hiding the error layout) and
		// then reloads.
		binding?.errorLayout?.retryButton?.setOnClickListener {
			presenter.refreshProfile()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only the sync request is handled: RESULT_OK stores the prompt-shown flag, and any other
		// code, cancellation included, goes to onFitSyncFailed, which turns the switch off and
		// shows an error.
		when (requestCode) {
			// result of the synchronization screen started in startFitSync()
			2169 ->
				if (resultCode == Activity.RESULT_OK) {
					presenter.markFitSyncPromptShown()
				} else {
					presenter.onFitSyncFailed(resultCode)
				}
		}
	}

	override fun onResume() {
		super.onResume()
		// Each resume reloads the profile, tracks the screen view and refreshes the sync switch
		// and the unread badge.
		presenter.onScreenResumed()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The presenter is attached before onViewReady so that its view calls there reach this
		// fragment.
		attachPresenter(presenter)
		presenter.onViewReady()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		// Inflated unattached because the framework adds the returned root; the content layout is
		// then attached directly into contentContainer, so binding must exist first.
		binding = DataBindingUtil.inflate<ProfileBinding>(inflater, profileLayoutId, container, false)
		contentBinding = DataBindingUtil.inflate<ContentBinding>(inflater, contentLayoutId, binding!!.contentContainer, true)
		// Toolbar and click listeners are set only after both bindings exist, because both read
		// through them.
		setupToolbar()
		setupClickListeners()
		return binding!!.getRoot()
	}

	override fun onDestroyView() {
		// The bindings are cleared when the view goes. Later ?. calls do nothing, but the !! uses
		// in showContent and showEmpty would throw.
		binding = null
		contentBinding = null
		super.onDestroyView()
	}

	override fun showContent() {
		super.showContent()
		TransitionManager.beginDelayedTransition(binding!!.contentView, Fade(2))
		binding?.errorLayout?.root?.hide()
	}

	override fun showEmpty() {
		super.showEmpty()
		TransitionManager.beginDelayedTransition(binding!!.contentView, Fade(1))
		binding?.errorLayout?.root?.makeVisible()
	}

	override fun showSyncView() {
		contentBinding?.fitActivitiesView?.makeVisible()
	}

	override fun hideSyncView() {
		contentBinding?.fitActivitiesView?.hide()
	}

	override fun startFitSync() {
		context?.also {
			// Without a context nothing is launched and no result comes back.
			startActivityForResult(SynchronizationActivity.createIntent(it, SyncDataType.ALL), 2169)
		}
	}

	override fun setSyncEnabled2(enabled: Boolean) {
		contentBinding?.fitActivitiesView?.setSyncEnabled(enabled)
	}

	override fun openLink() {
		val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.profile_link_url)))
		startActivity(linkIntent)
	}

	override fun openWebPage(url: Url, titleRes: Int) {
		// The title resource is resolved here because the listener takes plain strings.
		listener.openWebPage(url.value, getString(titleRes))
	}

	override fun setSubtitle(email: String) {
		// Forwards the email to the listener's openUserScreen; the presenter calls this from
		// onEditProfileClicked.
		listener.openUserScreen(email)
	}

	override fun updateHeader(name: String, left: Int?, middle: Int?, right: Int?, avatar: Uri?, id: Int) {
		contentBinding?.headerView?.setName(name)
		// The name also goes to setAvatar and setStreaks, together with the avatar URI and id.
		contentBinding?.headerView?.setAvatar(avatar, id, name)
		contentBinding?.headerView?.setStreaks(name, left, middle, right)
	}

	abstract fun openSubScreen(title: String, description: String? = null)

	override fun setUnreadCount(unreadCount: Int) {
		// The settings icon is read as a LayerDrawable; a CountBadgeDrawable already in the
		// ic_badge layer is reused, otherwise a new one is created to replace that layer.
		val icon = binding?.toolbarBinding?.toolbar?.menu?.findItem(ViewIds.action_settings)?.icon as LayerDrawable?
		val badge = icon!!.findDrawableByLayerId(ViewIds.ic_badge)
		val badgeDrawable = if (badge is CountBadgeDrawable) badge else CountBadgeDrawable(requireContext())

		badgeDrawable.setCount(unreadCount)

		// mutate gives this icon its own drawable state, so the badge change does not reach other
		// uses of the same drawable; the layer is then swapped and the icon redrawn.
		icon.mutate()
		icon.setDrawableByLayerId(ViewIds.ic_badge, badgeDrawable)
		icon.invalidateSelf()
	}
}
