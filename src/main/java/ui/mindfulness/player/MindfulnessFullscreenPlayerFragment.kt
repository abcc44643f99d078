/*
 * Runs the fullscreen player screen on top of the shared base player fragment. Its overrides of
 * the base hooks (bindConfig, the state handlers, setupClickListeners and setProgress) fill in
 * this layout's views. Taps, slider drags and back presses become PlayerEvent values or calls on a
 * SwitchablePlayerViewModel, and the close paths finish the host activity. A downward swipe longer
 * than a tenth of the view height closes the player through the same path as the minimize button.
 * bindConfig sets touchEnabled, and the slider touch listener installed in onViewCreated reads it
 * on every touch.
 */
package ui.mindfulness.player

import javax.inject.Inject
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.R
import autoclear.autoClearedValue
import app.mindfulness.player2.BasePlayerFragment as MindfulnessPlayerFragment
import app.mindfulness.player2.PlayerEvent
import app.mindfulness.player2.PlayerState2
import app.mindfulness.player2.SwitchablePlayerViewModel
import com.google.android.material.slider.Slider
import databinding.FragmentMindfulnessFullscreenPlayerBinding
import app.extensions.makeVisible
import app.extensions.setVisibleOrGone
import app.ui2.loadImage
import kotlin.math.abs
import app.mindfulness.MindfulnessPlayerConfig
import app.mindfulness.MindfulnessPlayerModel
import app.navigation2.ScreenChangeUseCase
import app.viewbinding.fragmentViewBinding

class MindfulnessFullscreenPlayerFragment : MindfulnessPlayerFragment(
    R.layout.fragment_mindfulness_fullscreen_player) {

    /**
     * The slider touch listener returns this value, so true consumes each touch before the slider
     * sees it. It stays false until bindConfig runs, and then becomes true for every category
     * except PODCAST and REEL.
     */
    private var touchEnabled: Boolean = false
    /**
     * Filled by appComponent.inject in onAttach.
     */
    @Inject
    lateinit var dependency: ScreenChangeUseCase
    override val viewModel: SwitchablePlayerViewModel by viewModels { viewModelFactory }
    /**
     * PlayerViews is built from positional arguments, so this order must match its constructor.
     * The value is cleared automatically, so it must only be read while the view exists.
     */
    override val views by autoClearedValue<MindfulnessPlayerFragment.PlayerViews> {
        PlayerViews(
            binding.flMainContainer,
            binding.btnClose,
            binding.tvTitle,
            binding.coverImage,
            binding.videoOverlay,
            binding.clPlayerUi,
            binding.btnPlay,
            binding.forwardButton,
            binding.playerView
        )
    }

    private val binding by fragmentViewBinding(FragmentMindfulnessFullscreenPlayerBinding::bind)

    /**
     * Lazy, so requireContext is called only on the first touch, when the fragment is already
     * attached.
     */
    private val gestureDetector by lazy {
        GestureDetector(requireContext(), createGestureListener())
    }

    companion object Factory {

        /**
         * Stores the model in the arguments under "EXTRA_PLAYER_MODEL", the same key the mini
         * player uses.
         */
        fun newInstance(model: MindfulnessPlayerModel): MindfulnessFullscreenPlayerFragment {
            val fragment = MindfulnessFullscreenPlayerFragment()
            val bundle = Bundle().apply {
                putParcelable("EXTRA_PLAYER_MODEL", model)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Unlike the close button, which sends Reset, this sends OnClickSwitchScreen(false) and then
     * finishes the activity. The event is sent before finish is called.
     */
    private fun closePlayer() {
        viewModel.onEvent(PlayerEvent.OnClickSwitchScreen(false))
        requireActivity().finish()

    }

    private fun createGestureListener(): GestureDetector.SimpleOnGestureListener {
        return object : GestureDetector.SimpleOnGestureListener() {
            /**
             * Only a mostly vertical downward fling counts. For example, with a view height of
             * 2000, a drag of 250 down and 30 across gives 250/2000 = 0.125, which is above 0.1,
             * so the player closes. A 150-pixel drag gives 0.075 and is ignored, as are upward or
             * mostly sideways flings. A zero height, such as before layout, returns false before
             * any division.
             */
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val view = binding.root
                val viewHeight = view.height
                if (viewHeight <= 0) {
                    return false
                }
                val deltaX = e2.x - e1.x
                val deltaY = e2.y - e1.y
                if (abs(deltaY) > abs(deltaX) && deltaY > 0) {
                    val distanceFraction = deltaY / viewHeight
                    if (distanceFraction > 0.1) {
                        closePlayer()
                        return true
                    }
                }
                return false
            }
        }
    }
    /**
     * The listener reads touchEnabled on every touch, so a value that bindConfig sets later still
     * takes effect.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupSliderTouch() {
        // Consuming the touch keeps the slider from being dragged
        binding.seekSlider.setOnTouchListener { _, _ -> touchEnabled }
    }
    /**
     * Uses the audio layout only when there is no video player and the category is not in video
     * mode. That layout shows the image card and blur, puts the title into elapsedText and turns
     * auto-hide off. Every other case uses the video overlay with auto-hide on. A non-null
     * loopEnabled sets the play/pause icon and shows the loop button. The method ends with
     * bindService.
     */
    override fun bindConfig(config: MindfulnessPlayerConfig) {
        val style = CategoryStyle(requireContext(), config.category)
        setProgress(config.model.currentPosition, config.duration)
        if (config.videoPlayer == null && !style.isVideoMode) {
            binding.cvImage.setVisibleOrGone(true)
            binding.ivImageBlur.setVisibleOrGone(true)
            loadImage(binding.ivImage, config.image, null)
            binding.elapsedText.text = config.title
            setAutoHideEnabled(false)
        } else {
            loadArtwork(config.image)
            binding.videoOverlay.setVisibleOrGone(true)
            views.title.text = config.title
            views.player?.player = config.videoPlayer
            setAutoHideEnabled(true)
        }
        config.loopEnabled?.let{
            setPlayPauseIcon(it)
            views.buttonLoop?.makeVisible()
        }
        // Any loop setting turns seeking off. For example, loopEnabled = false is non-null, so the
        // forward and backward buttons are hidden even when seekingEnabled is true.
        val seekingEnabled = config.loopEnabled == null && config.seekingEnabled
        binding.btnBackward.setVisibleOrGone(seekingEnabled)
        binding.btnForward.setVisibleOrGone(seekingEnabled)
        binding.style = style
        // A true value for video categories also zeroes the thumb and halo radius, so the slider
        // shows no thumb.
        touchEnabled = config.category != MindfulnessPlayerModel.Category.PODCAST &&
            config.category != MindfulnessPlayerModel.Category.REEL
        if (touchEnabled) {
            binding.seekSlider.thumbRadius = 0
            binding.seekSlider.haloRadius = 0
        }
        bindService()
    }
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        setupSliderTouch()
    }

    /**
     * Injects before calling super.onAttach, so the injected fields are already set when the
     * superclass's onAttach runs.
     */
    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }
    /**
     * Maps the controls onto events. The next button minimizes, forward sends Rewind, backward
     * sends Exit, and the loop button hides the controls and then pauses. The slider sends a
     * position only when a drag ends, so each drag produces one seek. The back callback is tied to
     * this fragment's lifecycle, so it stops handling presses once the fragment is destroyed.
     */
    override fun setupClickListeners() = with(binding) {
        views.buttonClose.setOnClickListener{ onCloseClicked() }
        nextButton.setOnClickListener { onMinimizeClicked() }
        views.buttonPlay.setOnClickListener { onPlayPauseClicked() }
        seekSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(seekBar: Slider) {
            }

            override fun onStopTrackingTouch(seekBar: Slider) {
                // The float slider value is truncated toward zero by toInt, so 42.9 seeks to 42.
                viewModel.onEvent(PlayerEvent.OnPositionChange(seekBar.value.toInt()))
            }
        })
        btnForward.setOnClickListener { onForwardClicked() }
        btnBackward.setOnClickListener { onBackwardClicked() }
        views.buttonLoop?.setOnClickListener { onSecondaryClicked() }
        // Enabled from the start, so every back press releases the player before finishing the
        // activity, instead of only popping the back stack.
        val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.releasePlayer()
                    requireActivity().finish()
                }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this@MindfulnessFullscreenPlayerFragment, callback)
        setTouchListener()
    }

    private fun onCloseClicked() {
        viewModel.onEvent(PlayerEvent.Reset)
        requireActivity().finish()
    }


    private fun onMinimizeClicked() {
        closePlayer()
    }

    private fun onPlayPauseClicked() {
        viewModel.onEvent(PlayerEvent.Play)
    }

    private fun onForwardClicked() {
        viewModel.onEvent(PlayerEvent.Rewind)
    }

    private fun onBackwardClicked() {
        viewModel.onEvent(PlayerEvent.Exit)
    }

    private fun onSecondaryClicked() {
        hideControls()
        viewModel.onEvent(PlayerEvent.Pause)
    }
    /**
     * Calling setProgress with position equal to duration makes it show 0, so an ended item resets
     * the slider to the start.
     */
    override fun handleErrorState(state: PlayerState2.Ended) {
        setProgress(state.duration, state.duration)
    }
    /**
     * Empty on purpose in this fragment, so these base hooks do nothing on this screen.
     */
    override fun setControlsVisible(isVisible: Boolean) {

    }
    override fun setButtonIcon(resId: Int) {

    }
    /**
     * Passing false to setImageState replaces the button's extra drawable states, so only
     * state_paused or state_playing is active at a time.
     */
    override fun handleLoadingState(state: PlayerState2.Paused) {
        super.handleLoadingState(state)
        views.buttonPlay.setImageState(
            intArrayOf(R.attr.state_paused), false
        )
    }

    override fun handleVisibleState(state: PlayerState2.Playing) {
        super.handleVisibleState(state)
        views.buttonPlay.setImageState(
            intArrayOf(R.attr.state_playing), false
        )
        views.buttonPlay.makeVisible()
    }

    /**
     * The gesture detector sees each event first. When a fling closes the player the event is
     * consumed, and otherwise the base class handles it.
     */
    override fun onTouch(event: MotionEvent):Boolean {
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        return super.onTouch(event)
    }

    /**
     * Ignores updates with a duration of 0 or a position past the end. For example, duration 300
     * and position 120 shows 120 of 300, position 300 shows 0, and position 350 leaves the views
     * unchanged. valueTo is set before value so the new value lies inside the slider's range.
     * videoTitleText shows the elapsed time.
     */
    override fun setProgress(currentPosition: Int, duration: Int) {
        if (duration != 0 && currentPosition <= duration) {
            val progress = if (currentPosition != duration) {
                currentPosition
            } else {
                0
            }
            binding.seekSlider.valueTo = duration.toFloat()
            binding.seekSlider.value = progress.toFloat()
            binding.videoTitleText.text = progress.formatTime()
            binding.durationText.text = duration.formatTime()
        }
    }

}
