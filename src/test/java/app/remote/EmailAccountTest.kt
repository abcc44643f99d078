/*
 * Builds the Retrofit instance from a HostManager pointed at BackendStub's base URL, then drives
 * UserApiClient and AuthenticationService against it. Their Observables run on Schedulers.io(), so
 * results are collected with the await helper. Registration comes first because both logins use
 * the account it creates, and the wrong password must surface as a Retrofit HttpException.
 */
package app.remote

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.belritra.PreferencesStore
import app.language.LanguageManager
import app.network.HostManager
import backend.BackendStub
import com.apollographql.apollo.api.cache.http.HttpCacheRecord
import com.apollographql.apollo.api.cache.http.HttpCacheRecordEditor
import com.apollographql.apollo.api.cache.http.HttpCacheStore
import com.google.gson.Gson
import di2.RetrofitModule
import app.auth.AuthenticationService
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/**
 * Registering and logging in with e-mail through the app's own REST clients (RetrofitModule on the
 * host setting, UserApiClient, AuthenticationService, built as ServiceModule builds them) against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EmailAccountTest {

    private val backend = BackendStub.start(0)

    private val retrofit = run {
        val shared = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("account_test", Context.MODE_PRIVATE)
        // A do-nothing HttpCacheStore satisfies HostManager's constructor; nothing is cached or
        // cleared.
        val noCache = object : HttpCacheStore {
            override fun cacheRecord(cacheKey: String): HttpCacheRecord? = null
            override fun cacheRecordEditor(cacheKey: String): HttpCacheRecordEditor? = null
            override fun remove(cacheKey: String) {}
            override fun delete() {}
        }
        val hosts = HostManager(LanguageManager(shared), PreferencesStore(shared, Json), noCache)
        // The API URL is set before provideRetrofit is called, so requests go to BackendStub.
        hosts.setApiUrl(backend.baseUrl())
        RetrofitModule.provideRetrofit(hosts, OkHttpClient(), Gson())
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Subscribes with test(), then for up to 200 rounds idles the main looper and sleeps 10 ms,
     * returning as soon as a value or an error has arrived. After about 200 × 10 ms = 2 s it
     * returns the observer anyway, so the caller's assertions fail instead of the test hanging.
     */
    private fun <T : Any> Observable<T>.await(): TestObserver<T> {
        val observer = test()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.valueCount() > 0 || observer.errorCount() > 0) return observer
            Thread.sleep(10)
        }
        return observer
    }

    @Test
    fun registeredAccountLogsInAndAWrongPasswordIsRefused() {
        val users = UserApiClient(Schedulers.io(), retrofit, UserApi::class.java)
        // values().single() fails if the call produced no value within the wait, or more than one.
        val registered = users.registerUser("ann@example.com", "secret1", "Ann", false).await().values().single()
        assertTrue(registered.isSuccessful)
        assertFalse(registered.body()!!.authToken.isNullOrEmpty())

        val auth = AuthenticationService(Schedulers.io(), retrofit)
        val token = auth.login("ann@example.com", "secret1").await().values().single()
        assertFalse(token.authToken.isNullOrEmpty())

        val refused = auth.login("ann@example.com", "wrong-password").await()
        // The refusal is the observer's only error; the cast expects an HttpException carrying
        // HTTP status 400.
        assertEquals(400, (refused.errors().single() as HttpException).code())
    }
}
