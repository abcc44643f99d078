/*
 * Immutable snapshot of everything the player UI draws: the player instance, playback and
 * buffering flags, positions, the live flag and the quality selection. EMPTY is the starting
 * value.
 */
package app.live.player

import app.video.VideoQuality
import com.google.android.exoplayer2.ExoPlayer

typealias PlayerUiState = State

data class State(
    val player: ExoPlayer?,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val currentPosition: Long,
    val duration: Long,
    val bufferedPosition: Long,
    val isLive: Boolean,
    val showQualityDialog: Boolean,
    val selectedQuality: Int,
    val qualityList: List<VideoQuality>,
) {
    companion object {
        /**
         * Before any player exists, isBuffering is true and selectedQuality is -1, an index that
         * lies outside the empty qualityList.
         */
        val EMPTY = State(
            player = null,
            isPlaying = false,
            isBuffering = true,
            currentPosition = 0L,
            duration = 0L,
            bufferedPosition = 0L,
            isLive = false,
            showQualityDialog = false,
            selectedQuality = -1,
            qualityList = listOf()
        )
    }
}
