/*
 * Downloads the files of one workout day and keeps each file's Realm status in step with the
 * download. The constructor loads the day's files from the repository, queues the pending ones in
 * a DownloadManager and marks them as downloading. The caller then calls startDownloading. As each
 * file finishes, its callback records completed or failed status, and the end callback clears
 * isDownloading and reports the final progress to the listener, so the listener must be set before
 * the downloads finish.
 */
package app.workout.data

import download.DownloadManager
import download.FileDownloadTask
import io.realm.Realm
import logging.DebugLog
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity
import util.ProgressRounding

/**
 * Downloads files for a single workout day (one DayDownloader per day).
 * Updates each file's status in Realm and reports day-level progress.
 */
class DayDownloader(
        private val jobManager: WorkoutRepository,
        private val workoutId: Int,
        private val date: String?,
        baseDir: String,
        private val forceDownload: Boolean
) {
    /**
     * Files go under baseDir/files/workoutId, so every day of the same workout shares one folder.
     */
    private val filesManager: DownloadManager = DownloadManager("$baseDir/files/$workoutId")

    var isDownloading: Boolean = false
        private set

    var listener: DayDownloadListener? = null

    init {
        enqueueFiles()
    }

    fun startDownloading(): Boolean {
        // Starts only when the manager reports all tasks idle. Otherwise it returns false and
        // leaves the running tasks alone.
        if (filesManager.allIdle()) {
            DebugLog.log("Start downloading: id: $workoutId date: $date")
            isDownloading = true
            filesManager.startAll()
            return true
        }
        return false
    }

    private fun computeProgress(manager: DownloadManager): Int {
        val completedFiles = manager.countFinished()
        val filesCount = manager.getFileCount()
        // Counts come from the manager, not Realm. For example, 3 finished of 4 gives 0.75 * 100 =
        // 75.
        val progressDouble = (completedFiles.toFloat() / filesCount) * 100
        DebugLog.log("completedFiles: $completedFiles filesCount: $filesCount progress: ${ProgressRounding.roundToInt(progressDouble)}")
        return ProgressRounding.roundToInt(progressDouble)
    }

    private fun enqueueFiles() {
        val files = jobManager.getFiles(workoutId, date)
        DebugLog.log("id: $workoutId date: $date - all files: ${files.size}")
        for (file in files) {
            // Entries missing a url, id or status are skipped and never counted.
            if (file.url == null || file.id == null) continue
            val status = file.status ?: continue
            // Initialized and failed files are always queued. A file left as downloading is queued
            // again only with forceDownload, and completed files never are.
            val shouldDownload = status == "initialized" || status == "failed"
                    || (status == "downloading" && forceDownload)
            if (shouldDownload) {
                // The stored file name is the Base64 form of the file id.
                filesManager.enqueue(file.url!!, WorkoutRepository.encodeBase64(file.id!!))
                markDownloading(file.url!!)
            }
        }

        filesManager.setFileCompleteListener(object : DownloadManager.FileCompleteListener {
            override fun onFileComplete(success: Boolean, fileDownloader: FileDownloadTask) {
                val realm = Realm.getDefaultInstance()
                realm.beginTransaction()
                // The record is found by url. If none matches, the transaction commits with no
                // change.
                val fileEntity = realm.where(FileEntity::class.java).equalTo("url", fileDownloader.url).findFirst()
                fileEntity?.apply {
                    status = if (success) "completed" else "failed"
                    if (success) {
                        DebugLog.log("File has been downloaded: id: $workoutId date: $date")
                        localPath = fileDownloader.filePath
                        // Progress is computed only for successful files, after the status write.
                        val progress = computeProgress(filesManager)
                        DebugLog.log("Day progress (id: $workoutId date: $date): $progress")
                        listener?.onDayProgress(progress, workoutId, date)
                    }
                }
                realm.commitTransaction()
                realm.close()
            }
        })

        // Fires once per batch. Progress is still reported on failure, so it can be below 100.
        filesManager.setEndListener { success ->
            isDownloading = false
            val progress = computeProgress(filesManager)
            if (success) {
                DebugLog.log("Day has been downloaded: id: $workoutId date: $date")
            } else {
                DebugLog.log("Day has not been downloaded: id: $workoutId date: $date")
            }
            listener?.onDayDownloadFinished(success, workoutId, date, progress)
        }
    }

    /** Set status to downloading in Realm before starting enqueued tasks. */
    private fun markDownloading(fileUrl: String) {
        // Each call opens, commits and closes its own Realm instance.
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.where(FileEntity::class.java).equalTo("url", fileUrl).findFirst()?.apply {
            status = "downloading"
        }
        realm.commitTransaction()
        realm.close()
    }

    interface DayDownloadListener {
        fun onDayDownloadFinished(success: Boolean, workoutId: Int, date: String?, progress: Int)
        fun onDayProgress(progress: Int, workoutId: Int, date: String?)
    }

    companion object
}
