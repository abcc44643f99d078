/*
 * Plays one video from a URL full screen with ExoPlayer and closes itself on every way out.
 * onCreate injects the network monitor, binds the layout, checks connectivity, then builds the
 * player and starts playback before setting up the close handlers and watermark. A player listener
 * toggles the progress view and finishes the activity when playback ends or fails. An offline
 * callback, registered only between onResume and onPause, also finishes it. Each exit passes
 * through the overridden finish, which adds a fade transition.
 */
package pl.lanvovio.dietandtraining.ui.trainings.program.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import databinding.VideoPreviewBinding
import javax.inject.Inject
import app.mvp.MvpActivity
import app.mvp.MvpView
import app.belritra.NetworkStateMonitor
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.ConnectionReceiver
import resources.R

class VideoPreviewActivity : MvpActivity<MvpView>(), NetworkStateMonitor.Companion.OfflineListener {
    companion object FACTORY {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_WATERMARK = "extra_watermark"

        /**
         * The watermark flag decides whether the watermark text and the dim view are shown.
         */
        fun createIntent(context: Context?, url: String?, watermarkVisible: Boolean): Intent {
            return Intent(context, VideoPreviewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_WATERMARK, watermarkVisible)
            }
        }
    }

    @Inject
    @JvmField
    var connectionMonitor: NetworkStateMonitor? = null

    private var videoPreviewBinding: VideoPreviewBinding? = null
    private lateinit var exoPlayer: ExoPlayer

    private fun checkConnection() {
        if (!ConnectionReceiver.isOnline()) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun createPlayer(): ExoPlayer = ExoPlayer.Builder(getActivityContext()).build()

    private fun initPlayer() {
        exoPlayer = createPlayer()
        val playerView = videoPreviewBinding!!.playerPreview
        playerView.player = exoPlayer
        playVideo(exoPlayer, intent.getStringExtra(EXTRA_URL))
    }

    private fun setupViews() {
        videoPreviewBinding?.apply {
            closeButton.setOnClickListener { onCloseClicked(it) }
            root.setOnClickListener { onRootClicked(it) }
            // A missing extra defaults to true, so the watermark is shown unless a caller passes
            // false.
            val watermarkVisible = intent.extras?.getBoolean(EXTRA_WATERMARK, true) ?: true
            tvWatermark.visibility = if (watermarkVisible) VISIBLE else INVISIBLE
            viewDim.visibility = if (watermarkVisible) VISIBLE else INVISIBLE
        }
    }

    private fun onCloseClicked(view: View) = finish()

    private fun onRootClicked(view: View) = finish()

    private fun playVideo(player: ExoPlayer, url: String?) {
        // A null URL is turned into an empty URI string rather than skipping playback.
        val mediaSource = MediaItem.fromUri(url ?: "")
        player.setMediaItem(mediaSource)
        player.prepare()
        player.playWhenReady = true
        // Both callbacks below write the same progress view, so its visibility follows whichever
        // event came last.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // Ended playback closes the preview; buffering shows the progress view and every
                // other state hides it.
                if (state == Player.STATE_ENDED) finish()
                videoPreviewBinding!!.progress.visibility = if (state == Player.STATE_BUFFERING) VISIBLE else INVISIBLE
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                videoPreviewBinding!!.progress.visibility = if (isLoading) VISIBLE else GONE
            }

            override fun onPlayerError(error: PlaybackException) {
                finish()
            }
        })
    }

    /**
     * Every close path, including errors and the offline callback, calls this, so each exit fades.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponentOf(getActivityContext())?.inject(this)
        videoPreviewBinding = DataBindingUtil.setContentView<VideoPreviewBinding>(this, R.layout.video_preview)
        checkConnection()
        // Setup failures are caught so the user sees a playback error toast and the activity
        // finishes instead of crashing.
        try {
            initPlayer()
        } catch (e: Exception) {
            Toast.makeText(this, R.string.video_playback_error, Toast.LENGTH_SHORT).show()
            finish()
        }
        setupViews()
        enableFullscreenWithSystemBars()
        window.statusBarColor = ContextCompat.getColor(this, R.color.preview_progress)
        setProgressVisible(true)
    }

    override fun onDestroy() {
        // Releases the player's resources once the screen is destroyed.
        exoPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so offline events are not delivered while the activity is paused.
        connectionMonitor!!.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        connectionMonitor!!.addListener(this)
    }

    override fun onOffline() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
        finish()
    }
}
