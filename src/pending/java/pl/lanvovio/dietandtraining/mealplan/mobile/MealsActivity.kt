/*
 * Shows the meals screen inside a Material 3 theme and applies the shared transition when the
 * activity closes.
 */
package pl.lanvovio.dietandtraining.mealplan.mobile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import base.mvvm.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.applyFinishTransition

@AndroidEntryPoint
class MealsActivity : BaseActivity() {

    override fun finish() {
        // super.finish runs first so the following transition replaces the default exit animation.
        super.finish()
        this.applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                MealsScreen()
            }
        }
    }

}
