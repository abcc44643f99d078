/*
 * Hosts a stream player: it is built with a LiveStream in its arguments, passes those arguments to
 * its view model as PlayerEvent.Init, and turns view clicks and time-bar scrubs into PlayerEvent
 * values. PlayerUiState snapshots from viewModel.state redraw the player view, the time bar, the
 * loading overlay and the quality sheet. One-off PlayerErrorState values from viewModel.effects
 * are collected in a second coroutine. Both collectors run only while the view lifecycle is at
 * least STARTED. Injection happens in onAttach, and the quality controller must exist before
 * observing starts.
 */
package app.live.player

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.FragmentStreamPlayerBinding
import app.diet.graphql.LayoutIds
import app.diet.graphql.StateIds
import app.diet.graphql.StringIds
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setVisibleOrGone
import app.navigation2.ScreenChangeUseCase
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.TimeBar
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.DebugLog
import pl.lanvovio.dietandtraining.ui.navigation.LiveScreen
import quality.QualitySheetController
import livestream.LiveStream

class StreamPlayerFragment : BaseFragment(LayoutIds.fragment_stream_player) {
    companion object {
        /**
         * The whole bundle later reaches the view model unchanged through PlayerEvent.Init in
         * onViewCreated.
         */
        fun newInstance(stream: LiveStream): StreamPlayerFragment = StreamPlayerFragment().apply {
            arguments = Bundle().apply { putParcelable("player_stream", stream) }
        }
    }

    /**
     * Created lazily on first access through viewModelFactory and scoped to this fragment, so it
     * outlives each recreated view.
     */
    private val viewModel: StreamPlayerViewModel by viewModels { viewModelFactory }
    private val binding by fragmentViewBinding(FragmentStreamPlayerBinding::bind)
    /**
     * Created in onViewCreated because binding exists only once the view is created. The first
     * access is in renderControls.
     */
    private lateinit var qualitySheetController: QualitySheetController
    /**
     * Stays false when there is no host or when isLoading returns null.
     */
    private var resumeOnReturn: Boolean = false
    /**
     * Filled by appComponent.inject in onAttach.
     */
    @Inject lateinit var screenChangeUseCase: ScreenChangeUseCase

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remember whether the host was showing its progress indicator and hide it while the
        // player is up. onDestroyView shows it again only in that case.
        activityHost?.let { host ->
            resumeOnReturn = host.isLoading() ?: false
            if (resumeOnReturn) host.setProgressVisible(false)
        }
        // Sent before the controller is built and collection starts, so the first rendered state
        // already reflects the stream.
        viewModel.sendEvent(PlayerEvent.Init(arguments))
        // Must come before observeViewModel, because renderControls calls the controller on the
        // first collected state and would otherwise throw UninitializedPropertyAccessException.
        qualitySheetController = QualitySheetController(binding.qualitySheet, viewModel)
        setupListeners()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the injected field is set before the fragment moves on
        // to creation.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shows the indicator again only if onViewCreated hid it.
        if (resumeOnReturn) activityHost?.setProgressVisible(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.sendEvent(PlayerEvent.Retry)
    }

    private fun setupListeners() {
        with(binding) {
            // Set once from the view model, not redrawn from state updates.
            title.setText(viewModel.streamTitle)
            backButton.setOnClickListener { requireActivity().onBackPressed() }
            playPauseButton.setOnClickListener { viewModel.sendEvent(PlayerEvent.Release) }
            qualityButton.setOnClickListener { viewModel.sendEvent(PlayerEvent.Pause) }
            dimScreen.setOnClickListener { viewModel.sendEvent(PlayerEvent.Stop) }
            timeBar.addListener(object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) = Unit
                override fun onScrubMove(timeBar: TimeBar, position: Long) = Unit
                // Only a finished, uncanceled scrub seeks, and intermediate moves send nothing, so
                // a drag produces exactly one SeekTo.
                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    if (!canceled) viewModel.sendEvent(PlayerEvent.SeekTo(position))
                }
            })
        }
    }

    private fun observeViewModel() {
        val stateFlow = viewModel.state
        val minActiveState = Lifecycle.State.STARTED
        val stateOwner = viewLifecycleOwner
        // Bound to viewLifecycleOwner, so collection ends with the view; repeatOnLifecycle cancels
        // it below STARTED and collects again when the view returns to STARTED.
        stateOwner.lifecycleScope.launch {
            stateOwner.lifecycle.repeatOnLifecycle(minActiveState) {
                stateFlow.collect { renderState(it) }
            }
        }
        val effectFlow = viewModel.effects
        val effectOwner = viewLifecycleOwner
        // Runs in its own coroutine, so handling an effect does not hold up state rendering.
        effectOwner.lifecycleScope.launch {
            effectOwner.lifecycle.repeatOnLifecycle(minActiveState) {
                effectFlow.collect { handleEffect(it) }
            }
        }
    }

    private fun handleEffect(effect: PlayerErrorState) {
        when (effect) {
            PlayerErrorState.Idle -> requireActivity().onBackPressed()
            PlayerErrorState.Ended -> showEndMessage()
            is PlayerErrorState.UnknownError -> showErrorLog(effect.error.toString())
            // Launched in the fragment's lifecycleScope rather than the view's. The back press
            // runs first, and then the ended-stream screen is requested for the same stream.
            PlayerErrorState.Ready -> lifecycleScope.launch {
                requireActivity().onBackPressed()
                screenChangeUseCase(LiveScreen.StreamEndedScreen(viewModel.stream))
            }
        }
    }

    private fun renderState(state: PlayerUiState) {
        binding.run {
            // Runs on every emission; a null player leaves the current one attached.
            attachPlayer(state.player)
            renderTimeBar(state)
            renderLoading(state)
            renderControls(state)
        }
    }

    private fun onPlayerAttached(player: ExoPlayer) = Unit

    private fun showErrorLog(error: String) = DebugLog.i(getString(StringIds.stream_player_error_log), error)

    private fun showEndMessage() = Toast.makeText(binding.root.context, StringIds.stream_player_toast, Toast.LENGTH_SHORT).show()

    /**
     * Evaluates to null when there is no player.
     */
    private fun FragmentStreamPlayerBinding.attachPlayer(player: ExoPlayer?) = player?.let {
        playerView.setPlayer(it)
        onPlayerAttached(it)
    }

    private fun FragmentStreamPlayerBinding.renderTimeBar(state: PlayerUiState) {
        when {
            // A zero duration hides every progress element, whether or not the stream is live.
            state.duration == 0L -> {
                timeBar.makeInvisible()
                progressText.hide()
                liveText.hide()
            }
            state.isLive -> {
                timeBar.makeInvisible()
                progressText.hide()
                liveText.makeVisible()
                // For these two flags this equals isPlaying && !isBuffering, e.g. playing but
                // buffering gives false.
                liveText.isActivated = setOf(state.isPlaying, !state.isBuffering).all { it }
            }
            else -> {
                // Bar values are set before it is shown, so it never appears with stale numbers.
                timeBar.setPosition(state.currentPosition)
                timeBar.setDuration(state.duration)
                timeBar.setBufferedPosition(state.bufferedPosition)
                timeBar.makeVisible()
                progressText.makeVisible()
                // E.g. 65000 ms of 3723000 ms formats as "1:05" and "1:02:03".
                progressText.text = getString(
                        StringIds.stream_player_progress,
                        formatDuration(state.currentPosition),
                        formatDuration(state.duration)
                                             )
            }
        }
    }

    private fun FragmentStreamPlayerBinding.renderLoading(state: PlayerUiState) {
        loading.setVisibleOrGone(state.isBuffering)
        // The dim layer covers both buffering and an open quality sheet, e.g. isBuffering=false
        // with showQualityDialog=true still shows it.
        dimScreen.setVisibleOrGone(with(state) { showQualityDialog || isBuffering })
    }

    private fun FragmentStreamPlayerBinding.renderControls(state: PlayerUiState) {
        // Passing false to setImageState replaces the drawable state with exactly one of the two
        // state ids instead of merging it.
        playPauseButton.setImageState(intArrayOf(if (state.isPlaying) StateIds.state_playing else StateIds.state_paused), false)
        qualitySheetController.update(state.qualityList)
        // The list is pushed into the controller before the visibility change, so an opening sheet
        // shows the current list.
        qualitySheet.root.setVisibleOrGone(state.showQualityDialog)
    }

    /**
     * Integer division truncates toward zero, so 999 ms gives "0:00" and -5500 ms gives "-0:05".
     */
    private fun formatDuration(millis: Long): String = if (millis < 0) "-" + DateUtils.formatElapsedTime(abs(millis) / 1000)
    else DateUtils.formatElapsedTime(millis / 1000)
}
