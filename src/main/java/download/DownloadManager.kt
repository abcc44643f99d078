package download

import okhttp3.OkHttpClient
import timber.log.Timber
import java.io.File
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DownloadManager(private val folderPath: String) {

    private val queue: BlockingQueue<Runnable> = LinkedBlockingQueue()
    /**
     * Core and maximum are both the processor count, and the unbounded queue holds extra tasks
     * instead of rejecting them. Idle threads, core ones too, end after the keep-alive time.
     */
    private val executor = ThreadPoolExecutor(
        Companion.CORES, Companion.CORES, 1L,
        Companion.TIME_UNIT, queue
    ).apply { allowCoreThreadTimeOut(true) }
    private val files: MutableList<FileDownloadTask> = ArrayList<FileDownloadTask>()
    private var endListener: (QueueEndListener)? = null
    private var fileCompleteListener: (FileCompleteListener)? = null
    // The downloads of the current run whose listeners have run. The end is reported once, after
    // the last of them, so no progress from an earlier one comes after it.
    private var handledCount = 0

    init {
        // Creates the folder up front so each task can open its output file there.
        File(folderPath).mkdirs()
    }

    // Reports the end of the queue once no download is still running.
    @Synchronized
    private fun notifyIfIdle() {
        handledCount++
        // Returns early while any download has neither finished nor failed, or its listeners have
        // not run yet.
        if (allIdle() || handledCount < files.size) {
            return
        }

        // Listeners run on the worker thread that completed the last download.
        endListener?.onQueueEnd(allFinished())
    }

    /**
     * True only if every task succeeded; an empty list also gives true.
     */
    private fun allFinished() = files.all { it.isFinished() }

    /**
     * Listeners are wired before the task joins the list, and each task gets its own client.
     */
    fun enqueue(url: String, fileName: String) {
        val client = OkHttpClient.Builder().build()
        val fileTask = FileDownloadTask(url, folderPath, fileName, client)
        fileTask.setSuccessListener(object : FileDownloadTask.SuccessListener {
            override fun onSuccess(task: FileDownloadTask) {
                Timber.d("Success download: " + task.url)
                fileCompleteListener?.onFileComplete(true, task)
                notifyIfIdle()
            }
        })
        fileTask.setFailListener(object : FileDownloadTask.FailListener {
            override fun onFail(task: FileDownloadTask) {
                Timber.d("Fail download: " + task.url)
                fileCompleteListener?.onFileComplete(false, task)
                notifyIfIdle()
            }
        })
        files.add(fileTask)
    }

    /**
     * Submits every task in the list, including any submitted by an earlier call; set listeners
     * first, as they are read when each task ends.
     */
    @Synchronized
    fun startAll() {
        handledCount = 0
        for (file in files) {
            executor.execute(file)
        }
    }

    fun countFinished(): Int {
        // Counts successful downloads only; failed ones are excluded.
        return files.count { it.isFinished() }
    }

    fun getFileCount(): Int {
        return files.size
    }

    // True while at least one download has neither finished nor failed.
    fun allIdle(): Boolean {
        return files.any { !it.isComplete() }
    }

    fun setEndListener(endListener: QueueEndListener) {
        this.endListener = endListener
    }

    fun setFileCompleteListener(fileCompleteListener: FileCompleteListener) {
        this.fileCompleteListener = fileCompleteListener
    }

    fun interface QueueEndListener {
        fun onQueueEnd(hasNoFailures: Boolean)
    }

    interface FileCompleteListener {
        fun onFileComplete(success: Boolean, task: FileDownloadTask)
    }

    companion object {
        const val MAX_THREADS = 8
        private val CORES = Runtime.getRuntime().availableProcessors()
        private val TIME_UNIT = TimeUnit.SECONDS
    }
}
