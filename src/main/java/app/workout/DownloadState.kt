/*
 * Seven named download states; each constant's ordinal follows declaration order.
 */
package app.workout

enum class DownloadState {
    UNKNOWN,
    NOT_READY,
    DOWNLOADING,
    DOWNLOADING_NOT_COMPLETED,
    READY,
    PAUSED,
    FINISHED
}
