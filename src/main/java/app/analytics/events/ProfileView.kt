/*
 * Joins the link, sync-state and header callbacks with web page, email and unread badge calls.
 */
package app.analytics.events

import app.mvp.MvpView
import pl.lanvovio.dietandtraining.core.model.Url

interface ProfileView : MvpView,
		ExternalLinkListener,
		SyncStateListener,
		HeaderListener {
	fun openWebPage(url: Url, titleRes: Int)
	fun setSubtitle(email: String)
	fun setUnreadCount(unreadCount: Int)
}
