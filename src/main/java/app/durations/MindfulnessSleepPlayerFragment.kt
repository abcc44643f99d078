/*
 * Plays a sleep session whose length the user picks from a centered, snapping horizontal list, and
 * shows the time left as a countdown. The view model's playingState drives the screen. When it
 * turns true, a chain of transitions fades out the controls, shows an instruction, swaps the
 * duration picker for the progress bar, then brings the controls back with auto-hide on. When it
 * turns false, the idle layout returns at once. introGeneration ties each transition listener to
 * one chain, so a newer idle or intro call makes older listeners do nothing.
 */
package app.durations

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.extensions.attachSnapHelper
import app.extensions.hide
import app.extensions.makeVisible
import app.mindfulness.DefaultPlayerModel
import androidx.transition.TransitionListenerAdapter
import app.viewbinding.fragmentViewBinding
import app.widget.CenterSnapHelper
import autoclear.autoClearedValue
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.core.common.CenterLayoutManager
import databinding.FragmentMindfulnessSleepPlayerBinding
import app.mindfulness.player2.BasePlayerFragment as MindfulnessPlayerFragment
import ui.pager.SnapPositionListener

class MindfulnessSleepPlayerFragment : MindfulnessPlayerFragment(R.layout.fragment_mindfulness_sleep_player) {

    override val viewModel: MindfulnessSleepPlayerViewModel by viewModels { viewModelFactory }

    /**
     * No loop button is passed to the base views; looping is switched on in the view model
     * instead.
     */
    override val views by autoClearedValue<PlayerViews> {
        binding.run {
            PlayerViews(
                mainContainer = flMainContainer,
                buttonClose = btnClose,
                title = tvTitle,
                background = ivBackground,
                uiOverlay = vUiOverlay,
                uiContainer = clPlayerUi,
                buttonPlay = btnPlay,
                buttonLoop = null,
                player = pvPlayer,
            )
        }
    }

    /**
     * Running transitions on the main container are ended as the binding is cleared, so the intro
     * chain does not go on animating views of a torn-down layout.
     */
    private val binding by fragmentViewBinding(FragmentMindfulnessSleepPlayerBinding::bind) {
        TransitionManager.endTransitions(it.flMainContainer)
    }

    // Identifies the current intro chain; a listener from an earlier chain does nothing.
    private var introGeneration = 0

    override fun setControlsVisible(isVisible: Boolean) {
        // The loading bar shows only when controls are visible and playback is on; otherwise it is
        // hidden.
        binding.pgbLoading.isVisible = isVisible && viewModel.playingState.value == true
    }

    /**
     * Shows a countdown: with duration 600 and position 90, both the bar and the text show 510,
     * the time left, in whatever units the caller passes.
     */
    override fun setProgress(position: Int, duration: Int) {
        with(binding) {
            pgbProgress.max = duration
            val newProgress = duration - position
            pgbProgress.progress = newProgress
            tvTime.text = newProgress.formatTime()
        }
    }

    /**
     * Builds the duration picker. Tapping an item only smooth-scrolls it to the center; the snap
     * listener is what marks it active and selects it in the view model, which ignores the choice
     * while playing.
     */
    private fun setupRecycler() {
        val recyclerView = binding.rvDurations
        val activePosition = viewModel.selectedIndex
        recyclerView.itemAnimator = null
        val layoutManager = CenterLayoutManager(
            context = requireContext(),
            orientation = RecyclerView.HORIZONTAL,
            scrollingSpeedFactor = 0.2f,
        )
        recyclerView.layoutManager = layoutManager
        val adapter = DurationAdapter(
            items = viewModel.durationOptions,
            activeItemPosition = activePosition,
        ) { position ->
            recyclerView.smoothScrollToPosition(position)
        }
        recyclerView.adapter = adapter
        val playerUi = binding.clPlayerUi
        // Posted so the player UI has been laid out and its width is known before the padding is
        // worked out.
        recyclerView.post {
            // Side padding lets the first and last items sit in the horizontal center
            val spacingPixels = recyclerView.resources.getDimensionPixelSize(R.dimen.mindfulness_duration_item_width)
            // For example, a 1080 px container with a 200 px item gives 440 px of padding on each
            // side.
            val paddingPixels = (playerUi.width - spacingPixels) / 2
            recyclerView.setPadding(
                paddingPixels,
                recyclerView.paddingTop,
                paddingPixels,
                recyclerView.paddingBottom
            )
            // Restores the saved selection before the snap helper starts reporting positions.
            recyclerView.scrollToPosition(activePosition)
            recyclerView.attachSnapHelper(
                CenterSnapHelper(),
                SnapPositionListener.SnapNotifyMode.NOTIFY_ON_SCROLL
            ) { position ->
                adapter.setActivePosition(position)
                viewModel.selectDurationOption(position)
            }
        }
    }

    /**
     * Cancels any intro in progress. The generation bump makes pending listeners return, and
     * ending transitions jumps views to their targets before the idle visibilities are applied.
     */
    private fun showIdleState() {
        with(binding) {
            cancelAutoHide()
            introGeneration++
            TransitionManager.endTransitions(flMainContainer)
            setAutoHideEnabled(false)
            groupProgress.hide()
            groupDurationOptions.makeVisible()
            clPlayerUi.makeVisible()
            tvInstruction.hide()
        }
    }

    /**
     * playingState is distinct, so this runs only when the value really changes.
     */
    private fun onPlayingChanged(playing: Boolean) {
        if (playing) {
            startIntroTransition()
        } else {
            showIdleState()
        }
    }

    /**
     * All stages reuse one 750 ms transition, and each stage starts from the end callback of the
     * one before it.
     */
    private fun startIntroTransition() {
        with(binding) {
            val setAnimationDuration = 750L
            val delay = 3000L

            var state = PlaybackStage.INIT
            // This chain's listener captures this value; any later showIdleState or intro call
            // changes introGeneration and silences the listener.
            val generation = ++introGeneration

            // Each finished transition starts the next intro stage: instruction, progress, player controls
            val transition = AutoTransition().apply {
                duration = setAnimationDuration
                addListener(object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        if (generation != introGeneration) return
                        when (state) {
                            PlaybackStage.INIT -> {
                                TransitionManager.beginDelayedTransition(flMainContainer, transition)
                                tvInstruction.makeVisible()
                                state = PlaybackStage.INSTRUCTION
                            }
                            PlaybackStage.INSTRUCTION -> {
                                // Keeps the instruction on screen for 3 s before it fades out.
                                transition.startDelay = delay
                                // These two changes are made before the transition begins, so they
                                // are not animated; they happen while the controls are still
                                // hidden.
                                groupDurationOptions.hide()
                                groupProgress.makeVisible()
                                TransitionManager.beginDelayedTransition(flMainContainer, transition)
                                tvInstruction.hide()
                                state = PlaybackStage.PLAYER
                            }
                            PlaybackStage.PLAYER -> {
                                // Final stage: the listener detaches and the delay is reset, so
                                // the end of this last transition starts nothing more.
                                removeListener(this)
                                transition.startDelay = 0
                                TransitionManager.beginDelayedTransition(flMainContainer, transition)
                                clPlayerUi.makeVisible()
                                setAutoHideEnabled(true)
                            }
                        }
                    }
                })
            }

            // Hiding the controls is the first animated change; its end runs the INIT stage.
            flMainContainer.post {
                TransitionManager.beginDelayedTransition(flMainContainer, transition)
                clPlayerUi.hide()
            }
        }
    }

    enum class PlaybackStage {
        INIT, INSTRUCTION, PLAYER
    }

    private fun observeViewModel() {
        viewModel.playingState.observe(viewLifecycleOwner, ::onPlayingChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Auto-hide stays off from view creation until the last intro stage turns it on.
        setAutoHideEnabled(false)
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModel()
    }

    companion object {

        /**
         * Passes the model to the fragment through its arguments under the key EXTRA_PLAYER_MODEL.
         */
        fun newInstance(model: DefaultPlayerModel) = MindfulnessSleepPlayerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_PLAYER_MODEL", model)
            }
        }
    }
}
