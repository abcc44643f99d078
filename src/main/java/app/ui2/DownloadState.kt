/*
 * Four download phases: standby, downloading, success and error.
 */
package app.ui2

enum class DownloadState {
    STANDBY, DOWNLOADING, SUCCESS, ERROR
}
