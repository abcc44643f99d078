/*
 * Exercises HostManager on real SharedPreferences, wrapped by PreferencesStore and
 * LanguageManager, with an HttpCacheStore whose only behaviour is counting delete calls. A new
 * HostManager built on the same preferences plays the part of an app restart, so stored URLs are
 * checked by constructing fresh instances.
 */
package app.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.belritra.PreferencesStore
import app.language.LanguageManager
import com.apollographql.apollo.api.cache.http.HttpCacheRecord
import com.apollographql.apollo.api.cache.http.HttpCacheRecordEditor
import com.apollographql.apollo.api.cache.http.HttpCacheStore
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostManagerTest {

    /**
     * The language preference is written before any manager is built, so every manager in a test
     * sees the same setting.
     */
    private val sharedPreferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("host_test", Context.MODE_PRIVATE)
        .apply { edit().putString("app_language", "us").commit() }
    private val preferences = PreferencesStore(sharedPreferences, Json)
    private val languageManager = LanguageManager(sharedPreferences)

    /**
     * The tests expect each setApiUrl and resetApiUrl call to raise this by exactly one.
     */
    private var cacheDeletes = 0
    private val cache = object : HttpCacheStore {
        override fun cacheRecord(cacheKey: String): HttpCacheRecord? = null
        override fun cacheRecordEditor(cacheKey: String): HttpCacheRecordEditor? = null
        override fun remove(cacheKey: String) {}
        override fun delete() { cacheDeletes++ }
    }

    @Test
    fun hostSettingIsStoredReadAtStartAndResetToTheMarketDefault() {
        HostManager(languageManager, preferences, cache).setApiUrl("http://127.0.0.1:8642")
        assertEquals(1, cacheDeletes)

        val restarted = HostManager(languageManager, preferences, cache)
        assertEquals("http://127.0.0.1:8642", restarted.apiUrl())

        restarted.resetApiUrl()
        assertEquals("https://api.service-host.example", restarted.apiUrl())
        // One delete from setApiUrl plus one from resetApiUrl gives 2.
        assertEquals(2, cacheDeletes)
        // A fresh instance also reads the reset value, so the reset is persisted and not only held
        // in memory.
        assertEquals("https://api.service-host.example", HostManager(languageManager, preferences, cache).apiUrl())
    }

    @Test
    fun onlyTheAppsOwnAndOverriddenHostsAreKnown() {
        val hosts = HostManager(languageManager, preferences, cache)
        hosts.setFrontUrl("http://127.0.0.1:8642")

        assertTrue(hosts.isKnownHost("https://web.service-host.example/diet/plan"))
        assertTrue(hosts.isKnownHost("http://127.0.0.1:8642/profile"))
        assertTrue(hosts.isKnownHost("https://billing.stripe.com/session"))
        assertFalse(hosts.isKnownHost("https://elsewhere.example/"))
        // A null URL counts as unknown rather than throwing.
        assertFalse(hosts.isKnownHost(null))
        assertEquals("http://127.0.0.1:8642/terms", hosts.buildUrl("/terms"))
    }
}
