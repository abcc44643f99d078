/*
 * Provides an abstract player screen that reads a player model from its arguments, forwards
 * lifecycle and button events to a view model, and redraws controls, progress and artwork from the
 * view model's config and state streams. Once a config arrives, the fragment starts and binds a
 * media session service, and when the binder connects it hands over the view model's player with
 * the config's title, image and seeking flag. Touches and button presses reveal the control
 * container, and a main-thread handler hides it again after a delay; the flags hideScheduled,
 * controlsShown and autoHideEnabled are shared by these paths. Subclasses supply the views bundle,
 * the view model, progress drawing and control visibility.
 */
package app.mindfulness.player2

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.diet.graphql.DrawableIds
import app.extensions.hide
import app.extensions.makeVisible
import app.mindfulness.MindfulnessPlayerConfig
import app.mindfulness.MindfulnessPlayerModel
import base.mvvm.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ui.StyledPlayerView
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.mindfulness.player.service.MindfulnessMediaSessionService
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

/**
 * Subclasses must have views and viewModel ready by onViewCreated, because observers, click
 * listeners and argument reading all use them there.
 */
abstract class BasePlayerFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    /**
     * Tied to the main looper so the delayed hide runs on the UI thread; cancelAutoHide clears
     * everything posted to this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set only in onServiceConnected; while it is null, sendToSession does nothing.
     */
    private var sessionBinder: MindfulnessMediaSessionService.MediaBinder? = null
    /**
     * True only when bindService returned true, so bindService skips the calls made by later
     * configs and releaseService unbinds only after a successful bind.
     */
    private var serviceBound = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type is ignored and sessionBinder stays null.
            val binder = service as? MindfulnessMediaSessionService.MediaBinder ?: return
            sessionBinder = binder
            // Starts playback at once if a config is already present; otherwise sendToSession
            // skips.
            sendToSession()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Resets the binder and the bound flag, so a later config can bind again.
            releaseService()
        }
    }

    /**
     * Prevents a second delayed hide from being posted while one is pending.
     */
    private var hideScheduled = false
    /**
     * Becomes true on the first Playing state and is never reset here; it gates both the touch
     * path and the delayed hide.
     */
    private var controlsShown = false

    /**
     * When false, hideControls and scheduleAutoHide both return at once.
     */
    private var autoHideEnabled = true

    protected abstract val views: PlayerViews
    protected abstract val viewModel: BasePlayerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before readArguments sends Init, so the config and state
        // produced in response reach this view.
        observeViewModel()
        setupClickListeners()
        readArguments()
    }

    override fun onAttach(context: Context) {
        // A null component skips injection.
        BaseApplication.getComponent(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onEvent(PlayerEvent.Start)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onEvent(PlayerEvent.Stop)
    }

    override fun onDestroyView() {
        // Removing pending callbacks here stops the delayed hide from touching the views of a
        // destroyed layout.
        releaseService()
        cancelAutoHide()
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.model.observe(viewLifecycleOwner) { config ->
            bindConfig(config)
        }

        viewModel.state.observe(viewLifecycleOwner) { state: PlayerState2 ->
            handleState(state)
        }
    }

    /**
     * A null videoPlayer leaves the player view unbound, and a null loopEnabled leaves the loop
     * button hidden.
     */
    protected open fun bindConfig(config: MindfulnessPlayerConfig) {
        loadArtwork(config.image)
        views.title.setText(config.title)
        setProgress(0, config.duration)

        config.videoPlayer?.let { player ->
            views.player?.player = player
        }
        config.loopEnabled?.let {
            setPlayPauseIcon(it)
            views.buttonLoop?.makeVisible()
        }

        bindService()
    }

    protected open fun handleState(state: PlayerState2) {
        // The subclass shows its controls only while buffering; every other state passes false.
        setControlsVisible(state == PlayerState2.Buffering)

        when (state) {
            // These states only update control visibility.
            PlayerState2.Idle, PlayerState2.Buffering, PlayerState2.Released -> Unit
            is PlayerState2.Paused -> handleLoadingState(state)
            is PlayerState2.Playing -> handleVisibleState(state)
            is PlayerState2.Ended -> handleErrorState(state)
            // Stopped closes the host activity.
            PlayerState2.Stopped -> finishScreen()
        }
    }

    protected open fun handleErrorState(state: PlayerState2.Ended) {
        // Fills the progress bar, for example 600 of 600, before finishing the activity.
        setProgress(state.duration, state.duration)
        finishScreen()
    }

    protected open fun handleLoadingState(state: PlayerState2.Paused) {
        setProgress(state.currentPosition, state.duration)
        // Paused shows the play icon and leaves any pending hide as it is.
        setButtonIcon(DrawableIds.iconPlay)
        setPlayPauseIcon(state.loopEnabled)
    }

    protected open fun handleVisibleState(state: PlayerState2.Playing) {
        setProgress(state.currentPosition, state.duration)
        setButtonIcon(DrawableIds.iconPause)
        views.buttonPlay.makeVisible()
        setPlayPauseIcon(state.loopEnabled)

        controlsShown = true
        scheduleAutoHide()
        // The video view changes only when its visibility differs from isVideoReady, so the
        // transition runs once per change and not on every position update.
        if (views.player?.isVisible != state.isVideoReady) {
            views.mainContainer.beginTransition()
            views.player?.isVisible = state.isVideoReady
        }
    }

    protected fun cancelAutoHide() {
        // Passing null removes every callback and message on the handler, not only the hide
        // runnable.
        handler.removeCallbacksAndMessages(null)
        hideScheduled = false
    }

    protected open fun onTouch(event: MotionEvent): Boolean {
        // Once controls have been shown, lifting or cancelling a touch starts the countdown; any
        // other action, such as ACTION_DOWN, goes to hideControls, which cancels it and shows the
        // controls. Returning true consumes every event.
        if (controlsShown && (event.action == MotionEvent.ACTION_CANCEL
                        || event.action == MotionEvent.ACTION_UP)) {
            scheduleAutoHide()
        } else {
            hideControls()
        }
        return true
    }

    /**
     * Returns null when no binder is connected; with a binder but no config yet, it does nothing.
     */
    protected fun sendToSession(): Unit? = sessionBinder?.let { binder ->
        val model = viewModel.model.value
        if (model != null) {
            binder.startPlayback(requireActivity().intent, viewModel.player, model.title, model.image, model.seekingEnabled)
        }
    }

    /**
     * The loop button is optional and gets a listener only when present.
     */
    protected open fun setupClickListeners() {
        views.buttonClose.setOnClickListener { onCloseClicked() }
        views.buttonPlay.setOnClickListener { onPlayClicked() }
        views.buttonLoop?.setOnClickListener { onLoopClicked() }

        setTouchListener()
    }

    private fun onCloseClicked() {
        finishScreen()
    }

    private fun onPlayClicked() {
        hideControls()
        viewModel.onEvent(PlayerEvent.Play)
    }

    private fun onLoopClicked() {
        hideControls()
        // The loop button sends Pause to the view model.
        viewModel.onEvent(PlayerEvent.Pause)
    }

    @SuppressLint("ClickableViewAccessibility")
    protected fun setTouchListener() {
        // Uses the fragment's root view, so it must run after the view exists, as it does from
        // onViewCreated.
        view?.setOnTouchListener { _, event: MotionEvent -> onTouch(event) }
    }

    protected fun setAutoHideEnabled(value: Boolean) {
        autoHideEnabled = value
    }

    // Cancels a pending auto-hide and brings the controls back if they are not visible
    protected fun hideControls() {
        if (autoHideEnabled.not()) return
        if (hideScheduled) {
            hideScheduled = false
            cancelAutoHide()
        }
        // Controls that are already visible need no transition.
        if (views.uiContainer.isVisible) return
        views.mainContainer.beginTransition()
        views.uiContainer.makeVisible()
        views.uiOverlay?.makeVisible()
    }

    /**
     * Converts seconds to text, adding hours only from one full hour: 3725 gives 01:02:05, and 125
     * gives 02:05, because minutes wrap at 60.
     */
    protected fun Int.formatTime(): String {
        val hours = (this / 3600).takeIf { it > 0 }
        val formattedHours = hours?.let { String.format("%02d", it) }

        val formattedMinutes = String.format("%02d", (this / 60) % 60)
        val formattedSeconds = String.format("%02d", (this % 60))
        return (formattedHours?.plus(":").orEmpty()) + "$formattedMinutes:$formattedSeconds"
    }

    protected open fun setButtonIcon(@DrawableRes icon: Int) {
        views.buttonPlay.setImageResource(icon)
    }

    /**
     * Sets the loop button's on or off icon; if there is no loop button, nothing happens.
     */
    protected fun setPlayPauseIcon(isLoopEnabled: Boolean) {
        val iconResource = if (isLoopEnabled) DrawableIds.iconLoopOn else DrawableIds.iconLoopOff

        views.buttonLoop?.setImageResource(iconResource)
    }

    protected fun loadArtwork(image: String) {
        // Captured in a local so the Glide callbacks use the same views bundle.
        val views = this.views
        Glide.with(this)
                .asBitmap()
                .load(image)
                .into(object : CustomTarget<Bitmap>() {
                    // When Glide clears the request, both targets drop the drawable so neither
                    // keeps the released bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        views.background?.setImageDrawable(null)
                        views.player?.setDefaultArtwork(null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // One drawable is shared by the background and the player's default
                        // artwork.
                        val drawable = BitmapDrawable(resources, resource)
                        views.background?.setImageDrawable(drawable)
                        views.player?.setDefaultArtwork(drawable)
                    }
                })
    }

    protected fun bindService() {
        if (serviceBound) return

        val mediaSessionServiceIntent = Intent(requireActivity(), MindfulnessMediaSessionService::class.java)
        // Starting the service before binding lets it keep running after unbinding; the bind
        // result decides whether releaseService later unbinds.
        ContextCompat.startForegroundService(requireActivity(), mediaSessionServiceIntent)
        serviceBound = requireActivity().bindService(
                mediaSessionServiceIntent,
                serviceConnection,
                Context.BIND_AUTO_CREATE)
    }

    private fun releaseService() {
        if (serviceBound) {
            // If the fragment has no context, only the fields are reset.
            context?.unbindService(serviceConnection)
            sessionBinder = null
            serviceBound = false
        }
    }

    private fun finishScreen() {
        requireActivity().finish()
    }

    protected abstract fun setProgress(progress: Int, duration: Int)

    abstract fun setControlsVisible(isVisible: Boolean)

    private fun readArguments() {
        // A missing model closes the activity instead of sending Init.
        arguments?.getParcelable<MindfulnessPlayerModel>("EXTRA_PLAYER_MODEL")?.let {
            viewModel.onEvent(PlayerEvent.Init(it))
        } ?: finishScreen()
    }

    // Hides the controls five seconds after they were shown
    private fun scheduleAutoHide() {
        if (autoHideEnabled.not()) return
        // Only one delayed hide is pending at a time, so repeated Playing states do not push the
        // countdown back.
        if (hideScheduled) return
        hideScheduled = true
        handler.postDelayed({
            hideScheduled = false
            // Hides the controls only if they have been shown.
            if (controlsShown) {
                views.mainContainer.beginTransition()
                views.uiContainer.hide()
                views.uiOverlay?.hide()
            }
        }, 5_000)
    }

    /**
     * Animates the next layout change in this container over 500 ms.
     */
    private fun ViewGroup.beginTransition() {
        val transition: TransitionSet = AutoTransition()
        transition.setDuration(500L)
        TransitionManager.beginDelayedTransition(this, transition)
    }

    /**
     * Nullable views are optional, and every use of them here checks for null first.
     */
    class PlayerViews(
            val mainContainer: ViewGroup,
            val buttonClose: View,
            val title: TextView,
            val background: ImageView? = null,
            val uiOverlay: View? = null,
            val uiContainer: View,
            val buttonPlay: ImageButton,
            val buttonLoop: ImageButton? = null,
            val player: StyledPlayerView? = null)

    companion object
}
