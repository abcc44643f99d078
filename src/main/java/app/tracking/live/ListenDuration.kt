/*
 * Listen-time milestones; duration gives whole seconds, e.g. TIME_300 gives 300.
 */
package app.tracking.live

enum class ListenDuration(val durationMillis: Long) {
    TIME_15(15000L),
    TIME_300(300000L),
    TIME_600(600000L),
    TIME_900(900000L);

    val duration: Int = (durationMillis / 1000).toInt()
}
