/*
 * Downloads one URL into folderPath/fileName when run, records the outcome in two flags, then
 * calls the success or fail listener. The flags are set before the listener call, so a listener
 * already sees the new isFinished or isComplete value.
 */
package download

import okhttp3.Request
import okhttp3.OkHttpClient
import timber.log.Timber
import pl.lanvovio.dietandtraining.BaseApplication
import java.io.FileOutputStream
import java.io.IOException

class FileDownloadTask(
    val url: String,
    folderPath: String,
    fileName: String,
    private val client: OkHttpClient
) : Runnable {

    val filePath = "$folderPath/$fileName"
    private var finished = false
    private var failed = false

    private var successListener: (SuccessListener)? = null
    private var failListener: (FailListener)? = null

    init {
        val application = BaseApplication.getInstance()
        val appComponent = BaseApplication.getComponentFrom(application)
        appComponent?.inject(this)
    }

    @Throws(IOException::class)
    private fun download() {
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()
        val responseBody = response.body

        // A non-2xx response or a missing body closes the response and throws, which run turns
        // into a failure.
        if (!response.isSuccessful || responseBody == null) {
            val exc = IOException("Failed to download file: $response")
            Timber.d(exc)
            response.close()
            throw exc
        }

        val fout = FileOutputStream(filePath)
        try {
            // bytes() reads the whole body into memory before a single write, replacing any
            // existing file at that path.
            fout.write(responseBody.bytes())
        } finally {
            fout.close()
        }
    }

    fun isFinished() = finished
    /**
     * True after either outcome, and false until run has ended.
     */
    fun isComplete() = failed || finished

    fun setFailListener(failListener: FailListener?) {
        this.failListener = failListener
    }

    fun setSuccessListener(successListener: SuccessListener?) {
        this.successListener = successListener
    }

    override fun run() {
        try {
            download()
            finished = true

            successListener?.onSuccess(this)
        } catch (exc: IOException) {
            Timber.e(exc, "FileError - exc: $url")
            failed = true
            failListener?.onFail(this)
        }
    }

    interface SuccessListener {
        fun onSuccess(task: FileDownloadTask)
    }

    interface FailListener {
        fun onFail(task: FileDownloadTask)
    }
}
