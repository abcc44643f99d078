package sync

/**
 * What the synchronization screen is opened for: every fit data type (profile) or trainings only
 * (workout plan).
 */
enum class SyncDataType {
    ALL,
    TRAININGS
}
