package base

import androidx.annotation.StringRes
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import org.json.JSONObject
import pl.lanvovio.dietandtraining.R
import retrofit2.HttpException

/**
 * Sorts the errors of backend calls: an expired session (HTTP 401), no connection, or anything
 * else, with the message to show for it.
 */
class ErrorCodeHelper @Inject constructor() {

    fun httpCode(throwable: Throwable): Int? = when (throwable) {
        is ApolloHttpException -> throwable.code()
        is HttpException -> throwable.code()
        else -> throwable.cause?.takeIf { it !== throwable }?.let { httpCode(it) }
    }

    fun isUnauthorized(throwable: Throwable): Boolean = httpCode(throwable) == 401

    fun isConnectivityError(throwable: Throwable): Boolean =
        throwable is ApolloNetworkException || throwable is IOException ||
            throwable.cause?.takeIf { it !== throwable }?.let { isConnectivityError(it) } == true

    fun isTimeout(throwable: Throwable): Boolean =
        throwable is SocketTimeoutException ||
            throwable.cause?.takeIf { it !== throwable }?.let { isTimeout(it) } == true

    /** A connectivity error other than a timeout. */
    fun isNetworkError(throwable: Throwable): Boolean = isConnectivityError(throwable) && !isTimeout(throwable)

    /**
     * The per-field messages of a rejected REST call (the "details" object of its JSON body), or
     * null when the error carries none.
     */
    fun getFieldErrors(throwable: Throwable): Map<String, String>? {
        val body = (throwable as? HttpException)?.response()?.errorBody()?.string() ?: return null
        val details = runCatching { JSONObject(body).optJSONObject("details") }.getOrNull() ?: return null
        return details.keys().asSequence().associateWith { details.optString(it) }
    }

    @StringRes
    fun getErrorResId(throwable: Throwable): Int =
        if (isConnectivityError(throwable)) R.string.no_internet_connection else R.string.error
}
