package app.video

/**
 * One choice of the stream player's quality list: a video track index (-1 for automatic
 * selection), its height in pixels, and whether it is the one selected.
 */
data class VideoQuality(
    val index: Int,
    val height: Int,
    val isSelected: Boolean
)
