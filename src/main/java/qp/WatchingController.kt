package qp

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Players that are showing a video or a stream register here, so that the app can stop them all
 * at once (before the account signs out).
 */
object WatchingController {

    private val players = CopyOnWriteArraySet<() -> Unit>()

    fun register(stop: () -> Unit) {
        players.add(stop)
    }

    fun unregister(stop: () -> Unit) {
        players.remove(stop)
    }

    fun interruptWatching() {
        players.forEach { stop -> stop() }
    }
}
