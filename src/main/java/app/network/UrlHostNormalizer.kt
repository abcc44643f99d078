package app.network

import android.net.Uri

// Returns the host of this URL without a leading "www" prefix.
internal fun String.normalizeHost(): String? {
    var host = Uri.parse(this).host ?: return null
    if (host.startsWith("www")) host = host.substring(4)
    return host
}
