package app.analytics.events

/**
 * Name and three optional streak counts shown in the profile header.
 */
interface HeaderListener {
	fun updateHeader(name: String, left: Int?, middle: Int?, right: Int?)
}
