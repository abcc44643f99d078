package app.analytics.events

import android.net.Uri

/**
 * Name, avatar (the user's photo, else the placeholder picked by [id]) and three optional streak
 * counts shown in the profile header.
 */
interface HeaderListener {
	fun updateHeader(name: String, left: Int?, middle: Int?, right: Int?, avatar: Uri?, id: Int)
}
