/*
 * View calls to start, show, hide and enable Fit synchronization.
 */
package app.analytics.events

interface SyncStateListener {
	fun startFitSync()
	fun showSyncView()
	fun hideSyncView()
	fun setSyncEnabled2(isConnected: Boolean)
}
