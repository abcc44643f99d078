/*
 * Playback states sent by PhaseEvent; key is the string written under balance_phase.
 */
package analytics

enum class PlaybackPhase(val key: String) {
    PREPARE("prepare"),
    COUNTING("counting"),
    PLAY("play"),
    PAUSED("paused")
}
