package pl.lanvovio.dietandtraining

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): boots the app from its launcher against the backend stand-in, prints
 * the screen reached and saves a screenshot to target/start.png. With -Dstart.signedIn=true an
 * account is made on the stand-in and signed in from the start screen first, so the launcher starts
 * with a stored account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val run = AppRun()
        try {
            if (System.getProperty("start.signedIn").toBoolean()) {
                run.backend.register("ann@example.com", "secret12", "Ann")
                run.signIn("ann@example.com", "secret12")
            }
            val activity = run.start()
            println("Screen reached: " + run.screen(activity))
            run.screenshot(activity, File("target/start.png"))
            println("Screenshot: target/start.png")
        } finally {
            run.stop()
        }
    }
}
