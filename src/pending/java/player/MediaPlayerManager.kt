package player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

/**
 * Coordinates one video player and three audio players. Sounds are queued by index and played on
 * demand by playQueued.
 */
class MediaPlayerManager(
    val videoPlayer: ExoPlayer,
    private val audioPlayer: ExoPlayer,
    private val audioPlayer2: ExoPlayer,
    private val specialSoundPlayer: ExoPlayer
) {

    /**
     * While false, playQueued skips non-special sounds and resumeAll leaves audioPlayer and
     * specialSoundPlayer untouched.
     */
    private var enabled = false
    private var audioListener: PlaybackListener? = null
    private val queuedSounds = HashMap<Int, PendingSound>()

    fun enqueue(i: Int, mediaSoure: MediaSource, special: Boolean) {
        // A later enqueue with the same index replaces the earlier sound.
        queuedSounds[i] = PendingSound(special, mediaSoure)
    }

    fun stopAll() {
        audioPlayer.o()
        audioPlayer2.o()
        specialSoundPlayer.o()
        queuedSounds.clear()
    }

    fun pauseAll() {
        videoPlayer.z(false)
        audioPlayer.z(false)
        audioPlayer2.z(false)
        specialSoundPlayer.z(false)
    }

    fun resumeAll() {
        if (enabled) {
            audioPlayer.z(true)
            specialSoundPlayer.z(true)
        }
        videoPlayer.z(true)
    }

    fun playAudio(mediaSource: MediaSource, audioListener: PlaybackListener) {
        with(audioPlayer) {
            z(true)
            b(mediaSource)
            f()
            c0(AudioEndListener(audioListener, this))
        }
    }

    fun release() {
        videoPlayer.a()
        audioPlayer.a()
        audioPlayer2.a()
        specialSoundPlayer.a()
        // Any registered listener gets a final onPlaybackEnd before it is dropped.
        audioListener?.onPlaybackEnd()
        audioListener = null
    }


    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) {
            audioPlayer.z(false)
            audioPlayer2.z(false)
        }
    }


    fun setAudioListener(audioListener: PlaybackListener) {
        this.audioListener = audioListener
    }

    fun playQueued(index: Int) {
        queuedSounds[index]?.let { pendingSound ->

            if (enabled && videoPlayer.Q() && !pendingSound.isSpecialSound) {
                val source = pendingSound.source

                audioListener?.onPlaybackStart()

                // When audioPlayer.l() is true, the sound goes to audioPlayer2; otherwise it goes
                // to audioPlayer.
                if (audioPlayer.l()) {
                    prepareSound(audioPlayer2, source)
                } else {
                    prepareSound(audioPlayer, source)
                }
            }

            if (videoPlayer.Q() && pendingSound.isSpecialSound) {
                with(specialSoundPlayer) {
                    b(pendingSound.source)
                    f()
                    z(true)
                }
            }
        }
    }


    /**
     * Each call adds a new d_2 listener. When G gets 4, it calls onPlaybackEnd and then passes
     * itself to r.
     */
    private fun prepareSound(player: ExoPlayer, source: MediaSource) {
        with(player) {
            b(source)
            f()
            z(true)
            c0(object : Player.d_2 {
                override fun G(i: Int) { // OnEnd
                    if (i == 4) {
                        audioListener?.onPlaybackEnd()
                        player.r(this)
                    }
                }
            })
        }
    }


    interface PlaybackListener {
        fun onPlaybackStart()
        fun onPlaybackEnd()
    }


    /**
     * Same end handling as prepareSound, but it notifies the listener given to playAudio instead
     * of audioListener.
     */
    class AudioEndListener(
        private val listener: PlaybackListener,
        private val player: ExoPlayer
    ) : Player.d_2 {

        override fun G(i: Int) { // OnEnd
            if (i == 4) {
                listener.onPlaybackEnd()
                player.r(this)
            }
        }
    }

    private class PendingSound(
        val isSpecialSound: Boolean,
        val source: MediaSource
    )
}
