/*
 * Opens an external link; ProfileFragment implements it with an ACTION_VIEW intent.
 */
package app.analytics.events

interface ExternalLinkListener {
	fun openLink()
}
