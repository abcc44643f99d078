/*
 * Activity that, after base creation, switches the navigation bar to light styling and shows the
 * progress indicator.
 */
package pl.lanvovio.dietandtraining.ui.compliments

import app.activity.ComplimentDetailActivity
import android.os.Bundle
import app.systembars.SystemBarsController

class ComplimentsActivity : ComplimentDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemBarsController.setLightNavigationBar(this)
        setProgressVisible(true)
    }

}
