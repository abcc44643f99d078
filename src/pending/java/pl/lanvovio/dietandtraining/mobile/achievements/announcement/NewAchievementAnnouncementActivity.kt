/*
 * Displays the new-achievement announcement in Compose and applies the shared transition when the
 * activity closes.
 */
package pl.lanvovio.dietandtraining.mobile.achievements.announcement

import android.os.Bundle
import androidx.activity.compose.setContent
import base.mvvm.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.applyFinishTransition
import javax.inject.Inject
import loading.ImageLoaderType

@AndroidEntryPoint
class NewAchievementAnnouncementActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoaderType

    override fun finish() {
        super.finish()
        // Applied after super.finish so it replaces the default exit animation.
        this.applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NewAchievementAnnouncementContent()
        }
    }

}
