/*
 * Builds the look of the player for one category. It holds a video-mode flag, four colors and an
 * icon, all resolved from resources once, when the object is built. PODCAST and REEL take the
 * audio resources in every property, and every other category takes the video ones. In the video
 * branch, textColor resolves to the same foreground color as primaryColor.
 */
package ui.mindfulness.player

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.R
import app.mindfulness.MindfulnessPlayerModel

class CategoryStyle(context: Context, category: MindfulnessPlayerModel.Category) {
    /**
     * False only for PODCAST and REEL. The fullscreen player checks this flag together with
     * whether a video player exists to choose between its audio layout and its video layout.
     */
    val isVideoMode: Boolean = when (category) {
        MindfulnessPlayerModel.Category.PODCAST,
        MindfulnessPlayerModel.Category.REEL -> false
        else -> true
    }
    val primaryColor = ContextCompat.getColor(
        context,
        when (category) {
            MindfulnessPlayerModel.Category.PODCAST,
            MindfulnessPlayerModel.Category.REEL -> R.color.mindfulness_audio_foreground
            else -> R.color.mindfulness_video_foreground
        }
    )
    val secondaryColor = ContextCompat.getColor(
        context,
        when (category) {
            MindfulnessPlayerModel.Category.PODCAST,
            MindfulnessPlayerModel.Category.REEL -> R.color.mindfulness_audio_foreground
            else -> R.color.mindfulness_video_foreground
        }
    )
    val accentColor = ContextCompat.getColor(
        context,
        when (category) {
            MindfulnessPlayerModel.Category.PODCAST,
            MindfulnessPlayerModel.Category.REEL -> R.color.mindfulness_audio_accent
            else -> R.color.mindfulness_video_accent
        }
    )
    val textColor = ContextCompat.getColor(
        context,
        when (category) {
            MindfulnessPlayerModel.Category.PODCAST,
            MindfulnessPlayerModel.Category.REEL -> R.color.mindfulness_audio_text
            else -> R.color.mindfulness_video_foreground
        }
    )
    /**
     * Nullable because ContextCompat.getDrawable can return null when the drawable can't be
     * loaded.
     */
    val icon: Drawable? = ContextCompat.getDrawable(
        context,
        when (category) {
            MindfulnessPlayerModel.Category.PODCAST,
            MindfulnessPlayerModel.Category.REEL -> R.drawable.ic_mindfulness_audio
            else -> R.drawable.ic_mindfulness_video
        }
    )
}
