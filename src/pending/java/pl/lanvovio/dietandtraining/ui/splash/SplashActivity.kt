/*
 * Starts the splash logo animation shortly after creation while the launch flow continues without
 * waiting for it.
 */
package pl.lanvovio.dietandtraining.ui.splash

import android.os.Bundle
import pl.lanvovio.dietandtraining.R
import images.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Waits 100 ms off the main thread, then switches to Main to touch the view.
        CoroutineScope(Dispatchers.IO).launch {
            delay(100)
            withContext(Dispatchers.Main) {
                // Skips the animation if the activity has already finished or been destroyed.
                if (!isDestroyed && !isFinishing)
                    ImageUtils.playAnimation(binding.splashLogo, R.drawable.splash_animation)
            }
        }

        continueLaunch()
    }
}
