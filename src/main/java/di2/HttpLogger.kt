/*
 * Sends each OkHttp log line to Timber at info level under one tag.
 */
package di2

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("Apollo-OkHttp").i(message)
    }
}
