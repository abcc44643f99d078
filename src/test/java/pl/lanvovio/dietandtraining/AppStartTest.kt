package pl.lanvovio.dietandtraining

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.extensions.getMainSharedPreferences
import backend.BackendStub
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val backend = BackendStub.start(0)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun loggedOutStartShowsTheStartScreen() {
        val app = ApplicationProvider.getApplicationContext<GwjApp>()
        app.getMainSharedPreferences().edit().putString("pref_debug_api_url", backend.baseUrl()).commit()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        println("FRAGMENTS: " + activity.supportFragmentManager.fragments)
    }
}
