package pl.lanvovio.dietandtraining

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.authentication.login.LoginActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/**
 * Starts the app as a user does, from its launcher, with the host setting (the debug menu's) on the
 * backend stand-in, and tells which screen it reached.
 */
class AppRun {

    val backend: BackendStub = BackendStub.start(0)
    val app: GwjApp get() = ApplicationProvider.getApplicationContext()

    lateinit var host: ActivityController<NavigationActivity>

    fun start(): NavigationActivity {
        // The host setting empties the GraphQL cache, which exists once the app has run.
        File(app.cacheDir, "apolloCache").mkdirs()
        app.appComponent.hostManager().setApiUrl(backend.baseUrl())
        host = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        idle()
        return host.get()
    }

    /**
     * Starts the app and logs in from the start screen's sign-in button; the log-in screen covers
     * the host, which stops as it would on a device.
     */
    fun signIn(email: String, password: String): LoginActivity {
        val started = start()
        started.findViewById<View>(R.id.onboardingSecondButton).performClick()
        idle()
        host.pause().stop()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(started).nextStartedActivity).setup().get()
        login.getBinding().inputEmail.setText(email)
        login.getBinding().inputPassword.setText(password)
        login.getBinding().buttonSignIn.performClick()
        idle()
        return login
    }

    /**
     * Starts an activity from the intent another screen started, with its window shown as the
     * window manager of a device shows it (animations such as Lottie's wait for that).
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        idle()
        return activity
    }

    /** Lets the main looper's clock, and the background calls to the stand-in, run for a while. */
    fun idle(rounds: Int = 40) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(25)
    }

    /** The visible fragments of the activity, outermost first, or the activity itself. */
    fun screen(activity: FragmentActivity): String {
        var fragments = activity.supportFragmentManager.fragments
        val path = mutableListOf<String>()
        while (true) {
            val next = fragments.lastOrNull { it.isVisible && it.isResumed && it.isMenuVisible } ?: break
            path += next.javaClass.name
            fragments = next.childFragmentManager.fragments
        }
        return path.joinToString(" > ").ifEmpty { activity.javaClass.name }
    }

    fun screenshot(activity: FragmentActivity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // A picture's cross-fade starts on its first draw, as on a screen that draws every frame.
        view.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun stop() = backend.stop()
}
