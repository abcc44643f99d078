/*
 * Wraps one MediaPlayer that loops a raw sound resource. prepare must run before play, and restart
 * prepares the last resource again after a reset.
 */
package app.breathing

import javax.inject.Inject
import android.content.Context
import android.media.MediaPlayer

class BreathingSoundPlayer @Inject constructor(val context: Context) {

    private val player = MediaPlayer()
    private var resourceId: Int? = null

    fun mute() {
        player.setVolume(0f, 0f)
    }

    fun pause() {
        player.pause()
    }

    fun play() {
        player.start()
    }

    fun prepare(resId: Int) {
        resourceId = resId
        player.isLooping = true
        context.resources.openRawResourceFd(resId).also {
            player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            it.close()
        }
        player.prepare()
    }

    fun release() {
        player.stop()
        player.release()
    }

    fun restart() {
        player.stop()
        player.reset()

        // If prepare was never called, resourceId is null and the player stays reset and
        // unprepared.
        resourceId?.let { prepare(it) }
    }

    fun unmute() {
        player.setVolume(1f, 1f)
    }
}
