package pl.lanvovio.dietandtraining

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): boots the app from its launcher against the backend stand-in, prints
 * the screen reached and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val run = AppRun()
        try {
            val activity = run.start()
            println("Screen reached: " + run.screen(activity))
            run.screenshot(activity, File("target/start.png"))
            println("Screenshot: target/start.png")
        } finally {
            run.stop()
        }
    }
}
