/*
 * Shows the stories screen for the story id passed in the launching intent, drawing edge to edge
 * with light status bar icons turned off, and plays a custom transition every time the activity
 * closes.
 */
package pl.lanvovio.dietandtraining.stories.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import transitions.ActivityTransitions

@AndroidEntryPoint
class StoriesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        // A missing extra yields -1, so the activity closes before any content is set; a real
        // story id of -1 would be handled the same way.
        val storyId = intent.getIntExtra("story_id", -1)
        if (storyId == -1) {
            finish()
            return
        }

        setContent {
            StoriesScreen(
                storyId = storyId,
                onBack = { finish() },
            )
        }
    }

    /**
     * Both the back callback and the early exit call this override, so each close applies the
     * finish transition.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applyFinishTransition(this)
    }
}
