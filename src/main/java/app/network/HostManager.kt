/*
 * Picks the API and web front base URLs. A stored debug override wins when it is non-empty.
 * Otherwise the host mapped to the current language is used. Overrides are loaded from preferences
 * once at construction, and each setter or reset updates the field and the stored preference
 * together. Changing the API URL either way also clears the HTTP cache. isKnownHost checks a URL's
 * normalized host against every mapped host, the current URLs and a fixed external list.
 */
package app.network

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import com.apollographql.apollo.api.cache.http.HttpCacheStore
import app.language.AppLanguage
import app.language.LanguageManager
import app.belritra.PreferencesStore

@Singleton
class HostManager @Inject constructor(
    private val languageManager: LanguageManager,
    private val preferences: PreferencesStore,
    private val cacheStore: HttpCacheStore
) {

    /**
     * Read once when the singleton is built, so later edits to preferences made elsewhere are not
     * seen. An empty value means no override.
     */
    private var apiUrlOverride: String =
        preferences.getString("pref_debug_api_url", "") ?: ""
    private var frontUrlOverride: String =
        preferences.getString("pref_debug_front_url", "") ?: ""

    fun resetApiUrl() {
        apiUrlOverride = ""
        preferences.removeKey("pref_debug_api_url")
        // Both resetApiUrl and setApiUrl delete the HTTP cache whenever the API base changes. The
        // front URL setters leave the cache alone.
        cacheStore.delete()
    }

    fun resetFrontUrl() {
        frontUrlOverride = ""
        preferences.removeKey("pref_debug_front_url")
    }

    fun setApiUrl(url: String) {
        apiUrlOverride = url
        preferences.putString("pref_debug_api_url", url)
        cacheStore.delete()
    }

    fun setFrontUrl(url: String) {
        frontUrlOverride = url
        preferences.putString("pref_debug_front_url", url)
    }

    fun apiUrl(): String {
        return apiUrlOverride.ifEmpty{ defaultApiUrl()}
    }

    fun defaultApiUrl(): String {
        // error throws IllegalStateException only when the current language has no key in the map
        // at all.
        return apiHosts[languageManager.currentLanguage()] ?: error(
            "HostManager::api"
        )
    }

    private fun trustedExternalUrls(): List<String> {
        return listOf("https://billing.stripe.com")
    }

    fun defaultFrontUrl(): String {
        return frontHosts[languageManager.currentLanguage()] ?: error(
            "HostManager::front"
        )
    }

    fun frontUrl(): String {
        return frontUrlOverride.ifEmpty{ defaultFrontUrl()}
    }

    // Checks whether the URL points to one of the app's own or trusted hosts.
    fun isKnownHost(url: String?): Boolean {
        if (url == null) return false
        // The list mixes every language's hosts with the current effective URLs, so an active
        // debug override also counts as known.
        val urls = listOf(apiHosts.values.toList(), frontHosts.values.toList())
            .flatten().toMutableList()
            urls.add(frontUrl())
            urls.add(apiUrl())
            urls.addAll(trustedExternalUrls())
        // A relative path has no scheme and stays the app's own; another URL without a host is not.
        val host = url.normalizeHost() ?: return Uri.parse(url).scheme == null
        // Both sides are normalized before comparing. So a URL with a "www" host prefix matches a
        // mapped entry without it, and entries with no parsable host never match.
        return urls.map { it.normalizeHost() }.contains(host)
    }

    fun buildUrl(endpoint: String): String {
        val host = frontUrl()
        // Plain concatenation, with no slash added. The endpoint must start with one, as the
        // EndpointPaths values do.
        return host + endpoint
    }

    companion object {
        val apiHosts = mapOf<AppLanguage, String>(
            AppLanguage.EN to "",
            AppLanguage.US to "https://api.service-host.example",
            AppLanguage.PL to "",
            AppLanguage.DE to "",
            AppLanguage.CS to ""
        )

        val frontHosts = mapOf<AppLanguage, String>(
            AppLanguage.EN to "",
            AppLanguage.US to "https://web.service-host.example",
            AppLanguage.PL to "",
            AppLanguage.DE to "",
            AppLanguage.CS to ""
        )
    }
}
