package model

/**
 * The playing track: its name as title and its artist as subtitle.
 */
data class TrackInfo(val title: String?, val subtitle: String?)
