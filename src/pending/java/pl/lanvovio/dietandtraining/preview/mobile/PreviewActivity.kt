/*
 * Shows PreviewContent through Compose in a Hilt-injected activity, and hands the activity to
 * ActivityCleaner once it finishes.
 */
package pl.lanvovio.dietandtraining.preview.mobile

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import cleanup.ActivityCleaner
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PreviewContent(this)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), so the cleaner receives an activity already marked as
        // finishing.
        ActivityCleaner.onFinish(this)
    }
}
