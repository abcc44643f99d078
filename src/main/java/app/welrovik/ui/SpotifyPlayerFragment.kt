/*
 * Shows the current Spotify track with play/pause, previous and next buttons, driven by LiveData
 * from a view model shared with the host activity. Button taps read
 * SpotifyConnector.connectedAppRemote: with a remote, the view model sends the player command;
 * without one, a fresh connection is started instead. onViewCreated starts observing, connects and
 * greys the controls until a CONNECTED state arrives, and onDestroyView clears the binding, pauses
 * playback and disconnects. Tapping the title, subtitle or logo leaves for the Spotify app or its
 * store page.
 */
package app.welrovik.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import databinding.PlayerFragmentBinding
import kotlinx.coroutines.launch
import model.ConnectionState
import model.PlayState
import model.TrackInfo
import player.R
import spotify.SpotifyConnector

class SpotifyPlayerFragment : Fragment(R.layout.player_fragment) {
    /**
     * Scoped to the activity, so the same instance and its LiveData survive this fragment's view
     * being recreated.
     */
    private val viewModel by activityViewModels<SpotifyPlayerViewModel>()
    private var _binding: PlayerFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding: PlayerFragmentBinding get() = _binding!!
    /**
     * Set in onCreateView and swapped for an empty list in onDestroyView, so enable/disable then
     * tint nothing.
     */
    private lateinit var controlButtons: List<AppCompatImageButton>

    /**
     * A null track hides the whole controls block rather than showing empty text.
     */
    private fun updateTrackInfo(track: TrackInfo?) {
        if (track != null) {
            showControls()
            binding.tvTitle.text = track.title
            binding.tvSubtitle.text = track.subtitle
        }
        else {
            hideControls()
        }
    }

    private fun updatePlayPauseIcon(ps: PlayState) {
        binding.btnPlayPause.setImageResource(when (ps) {
            PlayState.PAUSED -> R.drawable.ic_play_arrow_48
            PlayState.PLAYING -> R.drawable.ic_pause_48
        })
    }

    private fun updateConnectionUi(cs: ConnectionState) {
        // CONNECTED removes the grey tint and shows the controls; DISCONNECTED, FAILURE and INIT
        // all grey and hide them; any other state leaves the UI as it is.
        when (cs) {
            ConnectionState.CONNECTED -> { enableControls(); showControls() }
            ConnectionState.DISCONNECTED
            ,ConnectionState.FAILURE -> disableControls()
            ConnectionState.INIT -> { disableControls(); hideControls() }
            else -> Unit
        }
    }

    private fun showControls() { binding.controls.visibility = View.VISIBLE }
    private fun hideControls() { binding.controls.visibility = View.INVISIBLE }

    private fun disableControls() {
        // SRC_IN paints only the icon's opaque pixels grey, keeping its shape.
        controlButtons.forEach { it.setColorFilter(PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)) }
        hideControls()
    }

    private fun enableControls() {
        controlButtons.forEach { it.clearColorFilter() }
        showControls()
    }

    private fun playPauseOrConnect() {
        // let returns Unit, which is non-null, so the elvis branch runs only when no remote is
        // connected.
        SpotifyConnector.connectedAppRemote?.let(viewModel::playPause) ?: connectSpotify()
    }
    private fun skipNextOrConnect() {
        SpotifyConnector.connectedAppRemote?.let(viewModel::skipToNext) ?: connectSpotify()
    }
    private fun skipPreviousOrConnect() {
        SpotifyConnector.connectedAppRemote?.let(viewModel::skipToPrevious) ?: connectSpotify()
    }

    private fun observeViewModel() {
        viewModel.run  {
            // Observers tied to viewLifecycleOwner stop when the view is destroyed, so these
            // callbacks never run after the binding is cleared.
            trackInfo.observe(viewLifecycleOwner, ::updateTrackInfo)
            playState.observe(viewLifecycleOwner, ::updatePlayPauseIcon)
            connectionState.observe(viewLifecycleOwner, ::updateConnectionUi)
        }
    }

    private fun openSpotify() {
        // Fires the view model's redirect event before leaving the app.
        viewModel.emitRedirectEvent()
        val ctx = requireContext()
        // Returns null when the package isn't installed; then the market URI is tried, and if no
        // app handles it the startActivity exception falls back to the web store page.
        val intent = ctx.packageManager.getLaunchIntentForPackage("com.spotify.music")
        if (intent != null) {
            // Replaces all flags so Spotify opens in its own task instead of on this app's back
            // stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.spotify.music")))
            } catch (e: Exception) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.spotify.music")))
            }
        }
    }

    private fun connectSpotify() {
        // Drops any existing connection first so each call starts clean; the launch is tied to the
        // view lifecycle, so a pending connect is cancelled when the view goes away.
        SpotifyConnector.disconnect()
        viewLifecycleOwner.lifecycleScope.launch {
            // The view model is passed as the connection listener and receives onConnected,
            // onConnectionFailed and onDisconnected.
            SpotifyConnector.connect(requireContext(), viewModel, false)
        }
    }

    // Pauses playback before dropping the connection.
    private fun releaseSpotify() {
        SpotifyConnector.connectedAppRemote?.playerApi?.pause()
        SpotifyConnector.disconnect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PlayerFragmentBinding.inflate(inflater, container, false)
        controlButtons = listOf(binding.btnPlayPause, binding.btnPrevious, binding.btnNext)

        binding.run {
            btnPlayPause.setOnClickListener { playPauseOrConnect() }
            btnPrevious.setOnClickListener { skipPreviousOrConnect() }
            btnNext.setOnClickListener { skipNextOrConnect() }
            listOf(tvTitle, tvSubtitle, btnSpotifyLogo).forEach { it.setOnClickListener { openSpotify() } }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        connectSpotify()
        // Runs after connect is launched, so controls start greyed and hidden until the CONNECTED
        // state is observed.
        disableControls()
    }

    override fun onDestroyView() {
        // The binding is cleared first; releaseSpotify touches only the connector, not the views.
        _binding = null
        controlButtons = emptyList()
        releaseSpotify()
        super.onDestroyView()
    }

    companion object {
        /**
         * Factory for hosts that create this fragment.
         */
        fun create() = SpotifyPlayerFragment()
    }
}
