package app.refresh

/**
 * Schedules a background refresh of a feature's data from the backend.
 */
interface RefreshScheduler {
    fun scheduleRefresh()
}
