/*
 * Receives non-null integer progress updates and a finish signal.
 */
package app.ui2

interface DownloadListener {
    fun onProgressChanged(progress: Int)
    fun onFinished()
}
