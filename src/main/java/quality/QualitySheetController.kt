/*
 * Rebuilds the quality sheet rows from a list of qualities and sends the tapped one to the player
 * view model.
 */
package quality

import android.widget.TextView
import app.live.player.PlayerEvent
import app.live.player.StreamPlayerViewModel
import app.video.VideoQuality
import databinding.PlayerQualitySheetBinding

/**
 * Fills the stream player's quality sheet with one row per quality; a tap selects it.
 */
class QualitySheetController(
    private val binding: PlayerQualitySheetBinding,
    private val viewModel: StreamPlayerViewModel
) {
    private var shown: List<VideoQuality>? = null

    fun update(qualities: List<VideoQuality>) {
        // An equal list keeps the current rows, so repeated updates do not rebuild the views.
        if (qualities == shown) return
        shown = qualities
        val container = binding.root as android.view.ViewGroup
        // All rows are replaced, and each row's selection comes from its quality.
        container.removeAllViews()
        qualities.forEach { quality ->
            container.addView(TextView(container.context).apply {
                // index -1 is the automatic selection
                text = if (quality.index == -1) "Auto" else "${quality.height}p"
                isSelected = quality.isSelected
                // The padding values are pixels.
                setPadding(48, 32, 48, 32)
                setOnClickListener { viewModel.sendEvent(PlayerEvent.SetQuality(quality)) }
            })
        }
    }
}
