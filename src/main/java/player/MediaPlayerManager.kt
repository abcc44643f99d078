/*
 * Coordinates four ExoPlayer instances: one for video, two audio players that queued sounds
 * alternate between, and one for special sounds. Sounds are registered under an integer key with
 * enqueue and started later by playQueued. Queued sounds only start while video is playing, and
 * normal ones also need enabled. The PlaybackListener set by setAudioListener hears when queued
 * normal sounds start and end. release frees all players and sends it a final end.
 */
package player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

class MediaPlayerManager(
    val videoPlayer: ExoPlayer,
    private val audioPlayer: ExoPlayer,
    private val audioPlayer2: ExoPlayer,
    private val specialSoundPlayer: ExoPlayer
) {

    /**
     * Gates normal queued sounds and the audio part of resumeAll; special sounds ignore it.
     */
    private var enabled = false
    private var audioListener: PlaybackListener? = null
    /**
     * Entries stay until stopAll, so one key can be played again; enqueue with an existing key
     * replaces the sound.
     */
    private val queuedSounds = HashMap<Int, PendingSound>()

    fun enqueue(i: Int, mediaSoure: MediaSource, special: Boolean) {
        queuedSounds[i] = PendingSound(special, mediaSoure)
    }

    /**
     * Leaves the video player running; only audio stops and the queue empties.
     */
    fun stopAll() {
        audioPlayer.stop()
        audioPlayer2.stop()
        specialSoundPlayer.stop()
        queuedSounds.clear()
    }

    fun pauseAll() {
        videoPlayer.setPlayWhenReady(false)
        audioPlayer.setPlayWhenReady(false)
        audioPlayer2.setPlayWhenReady(false)
        specialSoundPlayer.setPlayWhenReady(false)
    }

    fun resumeAll() {
        if (enabled) {
            audioPlayer.setPlayWhenReady(true)
            audioPlayer2.setPlayWhenReady(true)
            specialSoundPlayer.setPlayWhenReady(true)
        }
        videoPlayer.setPlayWhenReady(true)
    }

    /**
     * The listener passed here is separate from the audioListener field; each call adds a new
     * AudioEndListener, which removes itself on end or idle.
     */
    fun playAudio(mediaSource: MediaSource, audioListener: PlaybackListener) {
        with(audioPlayer) {
            setPlayWhenReady(true)
            setMediaSource(mediaSource)
            prepare()
            addListener(AudioEndListener(audioListener, this))
        }
    }

    fun release() {
        videoPlayer.release()
        audioPlayer.release()
        audioPlayer2.release()
        specialSoundPlayer.release()
        // Sends end even if no sound is playing, so the listener can reset its state on teardown.
        audioListener?.onPlaybackEnd()
        audioListener = null
    }


    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) {
            audioPlayer.setPlayWhenReady(false)
            audioPlayer2.setPlayWhenReady(false)
        }
    }


    fun setAudioListener(audioListener: PlaybackListener) {
        this.audioListener = audioListener
    }

    fun playQueued(index: Int) {
        queuedSounds[index]?.let { pendingSound ->

            if (enabled && videoPlayer.isPlaying && !pendingSound.isSpecialSound) {
                val source = pendingSound.source

                // Fires before the sound is prepared, so start is reported even if the player
                // later fails.
                audioListener?.onPlaybackStart()

                // When audioPlayer.playWhenReady is true, the sound goes to audioPlayer2; otherwise it goes
                // to audioPlayer.
                if (audioPlayer.playWhenReady) {
                    // Only an audioPlayer with playWhenReady false is reused, for example after
                    // pauseAll or setEnabled(false); otherwise the sound goes to audioPlayer2 and
                    // replaces whatever it was playing.
                    prepareSound(audioPlayer2, source)
                } else {
                    prepareSound(audioPlayer, source)
                }
            }

            // A new special sound replaces the source of any special sound still playing.
            if (videoPlayer.isPlaying && pendingSound.isSpecialSound) {
                with(specialSoundPlayer) {
                    setMediaSource(pendingSound.source)
                    prepare()
                    setPlayWhenReady(true)
                }
            }
        }
    }


    /**
     * Each call adds a new Player.Listener. When onPlaybackStateChanged gets STATE_ENDED, it calls onPlaybackEnd and then passes
     * itself to r.
     */
    private fun prepareSound(player: ExoPlayer, source: MediaSource) {
        // The listener reads the audioListener field when the state changes, so a listener set
        // after this call still gets the end. The STATE_IDLE branch also removes it after stop()
        // from stopAll.
        with(player) {
            setMediaSource(source)
            prepare()
            setPlayWhenReady(true)
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        audioListener?.onPlaybackEnd()
                        player.removeListener(this)
                    } else if (playbackState == Player.STATE_IDLE) {
                        player.removeListener(this)
                    }
                }
            })
        }
    }


    /**
     * Start and end notifications for audio started by this manager.
     */
    interface PlaybackListener {
        fun onPlaybackStart()
        fun onPlaybackEnd()
    }


    /**
     * Same end and idle handling as the listener in prepareSound, but it reports to a fixed
     * listener instead of the field.
     */
    class AudioEndListener(
        private val listener: PlaybackListener,
        private val player: ExoPlayer
    ) : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                listener.onPlaybackEnd()
                player.removeListener(this)
            } else if (playbackState == Player.STATE_IDLE) {
                player.removeListener(this)
            }
        }
    }

    /**
     * A registered sound and whether it goes to the special-sound player.
     */
    private class PendingSound(
        val isSpecialSound: Boolean,
        val source: MediaSource
    )
}
