/*
 * Shows the compact player bar, using the same base fragment and the same view model type as the
 * fullscreen player. It has a seek bar and a combined elapsed/duration text. Clicks become
 * PlayerEvent values, and tapping the container asks to switch to the fullscreen screen. The
 * playing and paused state handlers refresh the progress and swap the play/pause icon, and
 * onResume calls sendToSession on every resume.
 */
package ui.mindfulness.player

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.R
import autoclear.autoClearedValue
import app.mindfulness.player2.BasePlayerFragment as MindfulnessPlayerFragment
import app.mindfulness.player2.PlayerEvent
import app.mindfulness.player2.PlayerState2
import app.mindfulness.player2.SwitchablePlayerViewModel
import databinding.FragmentMindfulnessMiniAudioPlayerBinding
import app.mindfulness.item.applyPlaybackPosition
import kotlin.math.max
import app.mindfulness.MindfulnessPlayerConfig
import app.mindfulness.MindfulnessPlayerModel
import app.viewbinding.fragmentViewBinding

class MindfulnessMiniPlayerFragment : MindfulnessPlayerFragment(R.layout.fragment_mindfulness_mini_audio_player) {

    override val views by autoClearedValue<MindfulnessPlayerFragment.PlayerViews> {
        PlayerViews(
            mainContainer = binding.llMainContainer,
            buttonClose = binding.btnClose,
            title = binding.tvTitle,
            uiContainer = binding.clPlayerUi,
            buttonPlay = binding.btnPlay

        )
    }
    override val viewModel: SwitchablePlayerViewModel by viewModels { viewModelFactory }

    private val binding by fragmentViewBinding(FragmentMindfulnessMiniAudioPlayerBinding::bind)

    companion object Factory {

        // With toggleScreen true the model is passed on unchanged. Otherwise its position is moved
        // back by 10 and clamped at 0, so position 25 becomes 15 and position 4 becomes 0.
        fun newInstance(model: MindfulnessPlayerModel, toggleScreen: Boolean): MindfulnessMiniPlayerFragment {
            val fragment = MindfulnessMiniPlayerFragment()
            val bundle = Bundle().apply {
                if (toggleScreen) {
                    putParcelable("EXTRA_PLAYER_MODEL", model)
                } else {
                    // Resume slightly before the saved position
                    val last = max(model.currentPosition - 10, 0)
                    val updated = model.applyPlaybackPosition(last)
                    putParcelable("EXTRA_PLAYER_MODEL", updated)
                }
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Sets the data-binding model and the initial progress from the model's own position and
     * duration, then calls bindService.
     */
    override fun bindConfig(config: MindfulnessPlayerConfig) {
        binding.model = config.model
        setProgress(config.model.currentPosition, config.model.duration)
        bindService()
    }

    override fun onResume() {
        super.onResume()
        sendToSession()
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Auto-hide is turned off, so the base class doesn't hide this bar's controls.
        setAutoHideEnabled(false)
    }

    /**
     * Returns viewModel.currentItemId, which may be null.
     */
    val currentPosition: Int?
        get() = viewModel.currentItemId

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }
    /**
     * The play button sends Play, the close button sends Reset, and a tap anywhere else on the
     * container sends OnClickSwitchScreen(true).
     */
    override fun setupClickListeners() = with(binding) {
        views.buttonClose.setOnClickListener{ onCloseClicked() }
        views.buttonPlay.setOnClickListener {onExpandClicked()}
        views.mainContainer.setOnClickListener { onPlayClicked() }
    }
    override fun setControlsVisible(isVisible: Boolean) { }

    /**
     * Public entry point that sends the same Play event as the play button.
     */
    fun minimizePlayer() {
        viewModel.onEvent(PlayerEvent.Play)
    }

    private fun onCloseClicked() {
        viewModel.onEvent(PlayerEvent.Reset)
    }

    private fun onExpandClicked() {
        viewModel.onEvent(PlayerEvent.Play)
    }

    private fun onPlayClicked() {
        viewModel.onEvent(PlayerEvent.OnClickSwitchScreen(true))
    }
    /**
     * Position equal to duration makes setProgress show 0, so an ended item resets the bar to the
     * start.
     */
    override fun handleErrorState(state: PlayerState2.Ended) {
        setProgress(state.duration, state.duration)
    }
    override fun handleLoadingState(state: PlayerState2.Paused) {
        setProgress(state.currentPosition, state.duration)
        binding.btnPlay.setImageResource(R.drawable.ic_mini_player_play)
    }

    override fun handleVisibleState(state: PlayerState2.Playing) {
        setProgress(state.currentPosition, state.duration)
        binding.btnPlay.setImageResource(R.drawable.ic_mini_player_pause)
    }
    /**
     * Same guard as the fullscreen player: a duration of 0 or a position past the end leaves the
     * views unchanged. max is set before progress because ProgressBar clamps progress to the
     * current max. For example, duration 600 and position 90 shows 90 of 600, with both times
     * passed through formatTime into R.string.time_format.
     */
    override fun setProgress(currentPosition: Int, duration: Int) {
        if (duration != 0 && currentPosition <= duration) {
            val progress = if (currentPosition != duration) {
                currentPosition
            } else {
                0
            }
            binding.seekBar.max = duration
            binding.seekBar.progress = progress
            binding.timeText.text = getString(
                    R.string.time_format,
                    progress.formatTime(),
                    duration.formatTime()
                )
        }
    }

}
