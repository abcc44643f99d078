/*
 * Retries requests that come back with a server error, blocking the calling thread between
 * attempts. A 500 allows one retry and any higher code allows maxRetries; lower codes are returned
 * untouched. Each retry closes the previous response, waits, sends again and records the code, and
 * the history is then logged at debug level.
 */
package app.network.interceptor

import javax.inject.Inject
import java.io.IOException
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import pl.lanvovio.dietandtraining.domain.common.architecture.exception.BackendErrorException
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class RetryInterceptor @Inject constructor(private val dispatcher: CoroutineDispatcher) : Interceptor {

    var maxRetries: Int = 2

    /**
     * The no-argument constructor runs the blocking wait on the IO dispatcher.
     */
    constructor() : this(Dispatchers.IO)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Example: a 503 with the default maxRetries of 2 gets at most two more attempts, while a
        // 500 gets exactly one.
        val maxRetriesRequired: Int? = if (response.code == HTTP_INTERNAL_ERROR) 1 else if (response.code > HTTP_INTERNAL_ERROR) maxRetries else null
        return maxRetriesRequired?.let {
            retry(chain, request, response, maxRetriesRequired)
        } ?: response
    }

    // Exponential backoff with random jitter, capped at MAX_BACKOFF
    private fun retry(chain: Interceptor.Chain,
                      request: Request,
                      previousResponse: Response,
                      maxRetries: Int): Response {
        var retryCount = 0
        var response = previousResponse
        val list = mutableListOf(previousResponse.code)
        do {
            // Closing the previous response releases its connection before the next attempt.
            response.close()
            runBlocking(dispatcher) {
                // With BASE_DELAY 1000 and the jitter in [0, 1000), the first wait is 1000–1999 ms
                // and the second is 2000–2999 ms; from the sixth retry on the base stays at 32000.
                delay(min(BASE_DELAY * 2.0f.pow(retryCount).toLong(), MAX_BACKOFF) + Random.nextLong(BASE_DELAY))
            }
            response = chain.proceed(request)
            list.add(response.code)
            retryCount += 1
        } while (response.code > HTTP_INTERNAL_ERROR && retryCount < maxRetries)
        logFailure(request, list, retryCount, maxRetries)
        return response
    }

    private fun logFailure(request: Request, list: MutableList<Int>, retryCount: Int, maxRetries: Int) {
        var requestBody = ""
        try {
            val buffer = Buffer()
            // If writing the body fails, the log shows an empty body instead of stopping.
            request.body?.writeTo(buffer)
            requestBody = buffer.readUtf8()
        } catch (e: IOException) {
            Timber.d(e)
        }
        Timber.d(BackendErrorException("RetryInterceptor\nRequest: $request\nBody: $requestBody\nRetries: $retryCount/$maxRetries\nResult: $list"))
    }

    companion object {
        private const val BASE_DELAY = 1000L
        private const val MAX_BACKOFF = 32000L
    }
}
