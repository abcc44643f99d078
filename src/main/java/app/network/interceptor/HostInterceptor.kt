/*
 * Rewrites the base of each request URL when it is sent. Hosts among the API hosts go to the
 * current API URL, and hosts among the front hosts go to the current front URL. Any other host
 * keeps its own scheme, host and port.
 */
package app.network.interceptor

import javax.inject.Inject
import app.network.HostManager
import okhttp3.Interceptor
import okhttp3.Response

class HostInterceptor @Inject constructor(private val hostManager: HostManager): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalUrl = chain.request().url
        val apiPath = HostManager.apiHosts.values.find { it.contains(originalUrl.host) }
        val paymentProviderUrl = when {
            apiPath != null -> hostManager.apiUrl()
            // API hosts are checked first, so a host found in both maps is sent to the API URL.
            HostManager.frontHosts.values.find { it.contains(originalUrl.host) } != null -> hostManager.frontUrl()
            else -> "${originalUrl.scheme}://${originalUrl.host}:${originalUrl.port}"
        }
        // The encoded path and query of the original URL are appended to the chosen base.
        val newRequest = chain.request()
                .newBuilder()
                .url("$paymentProviderUrl${originalUrl.encodedPath}" + (originalUrl.encodedQuery?.let { "?$it" } ?: ""))
                .build()
        return chain.proceed(newRequest)
    }
}
