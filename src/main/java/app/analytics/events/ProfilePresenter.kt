/*
 * Abstract presenter for the profile screen: it loads profile data through ProfileFacade, reacts
 * to the fragment's lifecycle calls and drives the view through OnboardingContract. Subclasses
 * decide how a loaded ProfileData is shown and can call bindProfile to fill the header. Fit sync
 * state is read and changed through ActivityConnector using the view's parentView. A stored
 * preference decides whether turning sync on connects directly or first opens the synchronization
 * screen.
 */
package app.analytics.events

import io.reactivex.android.schedulers.AndroidSchedulers
import app.diet.graphql.StringIds
import app.info.BuildFlavors
import app.mvp.BasePresenter
import app.network.HostManager
import app.belritra.PreferencesStore
import app.ui2.DownloadListener
import app.ui2.Refreshable
import app.ui2.WeightListener
import io.reactivex.disposables.Disposable
import remoteconfig.RemoteConfigProvider
import fitness.ActivityConnector
import logging.DebugLog
import onboarding.contract.OnboardingContract
import overview.ProfileFacade
import pl.lanvovio.dietandtraining.architecture.exception.GoogleFitException
import profile2.ProfileData
import sync.Sync2

abstract class ProfilePresenter(
		protected val profileInteractor: ProfileFacade,
		protected val fitSynchronizer: ActivityConnector,
		protected val preferences: PreferencesStore,
		protected val hostManager: HostManager,
		private val remoteConfigProvider: RemoteConfigProvider
) : BasePresenter<OnboardingContract>(), WeightListener, Refreshable, DownloadListener {

	/**
	 * Holds the current profile load, which is disposed before each new load so an older result
	 * cannot arrive after a newer one.
	 */
	private var syncSubscription: Disposable? = null
	protected var profileData: ProfileData? = null


	abstract fun showTitle(name: String)
	abstract fun showProfile(profileDataValue: ProfileData)

	private fun loadProfile() {
		syncSubscription?.dispose()
		// Results and errors are delivered on the main thread, where the view can be updated.
		syncSubscription = profileInteractor.getProfile()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ showProfile(it) }, { onProfileError(it) })
				.also { addDisposable(it) }
	}

	private fun onProfileError(e: Throwable) {
		handleError(e)
	}

	private fun showSyncStatus() {
		if (BuildFlavors.isFitAvailable()) {
			view?.showSyncView()
		} else {
			view?.hideSyncView()
		}
	}

	private fun trackScreenView() {
		trackEventDefault(ProfileScreenEvent)
	}

	protected fun bindProfile(data: ProfileData) {
		// A null name becomes an empty string; currentStreak, longestStreak and trainingsDone fill
		// the left, middle and right slots.
		view?.updateHeader(
				data.name ?: "",
				data.currentStreak,
				data.longestStreak,
				data.trainingsDone,
				data.avatarUrl,
				data.id
		)
	}

	fun onFitSyncFailed(resultCode: Int) {
		DebugLog.d(GoogleFitException("Fit synchronisation failed with code: $resultCode"))
		view?.setSyncEnabled2(false)
		view?.showErrorResource(StringIds.fit_sync_error)
	}

	fun markFitSyncPromptShown() {
		preferences.putBoolean("pref_fit_sync_prompt_shown", true)
	}

	private fun updateNotificationsCount() {
		// Defaults to 0 when no unread count has been stored.
		view?.setUnreadCount(preferences.getInt("pref-notificaiton-unread-count", 0))
	}

	private fun refreshSyncSwitch() {
		// The sync helpers do nothing while the view or its parentView is missing, because
		// ActivityConnector needs it.
		val parentView = view?.parentView ?: return
		view?.setSyncEnabled2(fitSynchronizer.isConnected(parentView))
	}

	private fun disableFitSync() {
		val parentView = view?.parentView ?: return
		view?.setSyncEnabled2(false)
		fitSynchronizer.disconnect(parentView)
	}

	private fun enableFitSync() {
		val parentView = view?.parentView ?: return
		view?.setSyncEnabled2(true)
		// Once sync has been activated before, turning it on connects directly and tracks Sync2;
		// otherwise the synchronization screen is launched and its result returns through the
		// fragment's onActivityResult.
		if (preferences.getBoolean("pref_fit_sync_activated_at_least_once", false)) {

			trackEventDefault(Sync2)
			fitSynchronizer.connect(parentView)
		} else {
			view?.startFitSync()
		}
	}

	fun onFitToggleClicked() {
		val parentView = view?.parentView ?: return
		// The connection state is read once, so the event logs the requested state: when connected
		// is true, sync is disabled and HealthSyncTapEvent(false) is sent.
		val isConnected = fitSynchronizer.isConnected(parentView)
		if (isConnected) disableFitSync()
		else enableFitSync()
		trackEventDefault(HealthSyncTapEvent(!isConnected))
	}

	open fun onScreenResumed() {
		loadProfile()
		trackScreenView()
		refreshSyncSwitch()
		updateNotificationsCount()
	}
	fun refreshProfile() {
		// showContent hides the error layout before the reload starts.
		view?.showContent()
		loadProfile()
	}

	fun onEditProfileClicked() {
		// If no profile has been loaded yet, an empty email is passed on.
		val email = profileData?.email ?: ""
		view?.setSubtitle(email)
		trackEventDefault(SettingsTapEvent)
	}

	fun onViewReady() {
		showSyncStatus()
		// A profile already held is shown without a new request and a load starts only when none
		// is held, though onScreenResumed loads again on every resume.
		profileData?.let { showProfile(it) } ?: loadProfile()
	}

	fun onLinkClicked() {
		trackEventDefault(FbGroupTapEvent)
		view?.openLink()
	}
}
