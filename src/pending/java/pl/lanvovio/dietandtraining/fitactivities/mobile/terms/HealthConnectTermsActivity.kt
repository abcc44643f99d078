/*
 * Hilt-enabled activity that, on creation, sets its Compose content to a HealthConnectTermsContent
 * built with this activity.
 */
package pl.lanvovio.dietandtraining.fitactivities.mobile.terms

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import e90.HealthConnectTermsContent
import javax.inject.Inject
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import qc.TermsManager

@AndroidEntryPoint
internal class HealthConnectTermsActivity : ComponentActivity() {

    @Inject
    lateinit var termsManager: TermsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content is set only after super.onCreate, when Hilt injection and activity setup are
        // complete.
        super.onCreate(savedInstanceState)
        val content = HealthConnectTermsContent(this, 0)
        // The content instance is created once per onCreate and invoked inside the setContent
        // lambda with the current composer, so each new activity instance builds its own.
        setContent { content(currentComposer, 0) }
    }
}
