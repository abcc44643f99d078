/*
 * Background work job that fetches the file list for this work id and downloads every file in
 * parallel, at most four at once, recording each file's status in the data source. doWork launches
 * one child coroutine per file, and withContext waits for all of them before returning success.
 * Each download moves a file to Downloading, then to Downloaded or Failed, and then publishes
 * overall progress under a mutex. A single file's failure is only logged, while other exceptions
 * reaching doWork end the work as a failure.
 */
package pl.lanvovio.dietandtraining.core.common.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import datasource.DownloadDataSource
import downloader.SingleFileDownloader
import filedata.FileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import status.DownloadStatus
import timber.log.Timber

class FilesDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val downloadSingleFile: SingleFileDownloader,
    private val dataSource: DownloadDataSource,
) : CoroutineWorker(context, params) {

    /**
     * Set before any child starts, so every progress division sees the full count.
     */
    private var totalCount: Int = 0
    private var processedCount: Int = 0
    private val progressMutex = Mutex()

    // Limits how many files are downloaded at the same time.
    private val semaphore = Semaphore(permits = 4)

    override suspend fun doWork(): Result {
        return try {
            setProgress(workDataOf("progress" to 0.0f))
            withContext(Dispatchers.IO) {
                val files = dataSource.getFiles(id)
                totalCount = files.size
                // Children of the withContext scope, so the block returns only after every
                // download ends.
                files.forEach { file -> launch { downloadFiles(file) } }
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e("[FileDownloader] Error ${e.message}")
            Result.failure()
        }
    }

    private suspend fun reportProgress() {
        progressMutex.withLock {
            processedCount++
            val progress = processedCount.toFloat() / totalCount
            setProgress(workDataOf("progress" to progress))
        }
    }

    private companion object {
        suspend fun FilesDownloadWorker.downloadFiles(file: FileItem) {
            semaphore.withPermit {
                dataSource.updateStatus(id, file, DownloadStatus.Downloading)
                // runCatching keeps one failed download from cancelling its siblings.
                runCatching { downloadSingleFile.download(file) }
                    .onSuccess {
                        dataSource.updateStatus(id, file, DownloadStatus.Downloaded)
                    }.onFailure {
                        dataSource.updateStatus(id, file, DownloadStatus.Failed)
                        Timber.e(it, "[FileDownloader] Downloading failed for ${file.name}")
                    }
                // Failed files count too, so progress reaches 1.0 once all are attempted.
                reportProgress()
            }
        }
    }
}
