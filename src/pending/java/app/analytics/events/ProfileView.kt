package app.analytics.events

import app.mvp.MvpView

/**
 * Everything the profile presenter may ask of its screen.
 */
interface ProfileView : MvpView,
		ExternalLinkListener,
		SyncStateListener,
		HeaderListener {
	fun openWebPage(url: String, titleRes: Int)
	fun setSubtitle(email: String)
	fun setUnreadCount(unreadCount: Int)
}
