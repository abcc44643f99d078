/*
 * Groups what a player needs for one item: display data, the model, an optional ExoPlayer and
 * seeking permission.
 */
package app.mindfulness

import com.google.android.exoplayer2.ExoPlayer

data class MindfulnessPlayerConfig(
    val title: String,
    val image: String,
    val duration: Int,
    val loopEnabled: Boolean?,
    val videoPlayer: ExoPlayer?,
    val itemId: Int,
    val category: MindfulnessPlayerModel.Category,
    val model: MindfulnessPlayerModel,
    val seekingEnabled: Boolean,
)
