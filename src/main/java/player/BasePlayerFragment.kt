/*
 * Drives a workout player screen: it reads a workout id and date from its arguments, asks the
 * injected presenter to load that workout, and then renders the presenter's view calls onto the
 * bound layout (subtitles, options overlay, timer controls, info bar). Button clicks,
 * timer-control callbacks and playback callbacks from the media manager are forwarded to the
 * presenter, so nearly all decisions live there and this class mostly updates views. One
 * MediaPlayerManager wrapping four ExoPlayer instances is built lazily, reused for later media
 * sources and released when the view is destroyed. The host activity must implement
 * PlayerFragmentListener, and a SpotifyPlayerFragment child is added or removed as buffering
 * starts and stops.
 */
package player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.TextureView
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.R
import autoclear.autoClearedValue
import blur.BlurUtils
import databinding.FragmentPlayerBinding
import app.extensions.hide
import app.extensions.makeVisible
import app.extensions.setBackgroundColorRes
import app.extensions.setTextColorRes
import app.mvp.MvpFragment
import app.welrovik.ui.SpotifyPlayerFragment
import app.welrovik.ui.SpotifyPlayerViewModel
import app.viewbinding.fragmentViewBinding

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.common.PlayerController
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity
import pl.lanvovio.dietandtraining.ui.player.settings.container.BaseWorkoutSettingsActivity

/**
 * Abstract base whose factory returns NextExerciseFragment; it implements the presenter's view
 * contract, the media manager's playback callbacks and the controls widget's callbacks, so all
 * three sources call into this one object.
 */
abstract class BasePlayerFragment :
    MvpFragment<NextExerciseContract>(R.layout.fragment_player), NextExerciseContract,
    MediaPlayerManager.PlaybackListener, PlayerController.ControllerListener {

    /**
     * The trailing lambda receives the binding and resets the timer controls; when it runs is
     * decided by fragmentViewBinding.
     */
    protected val binding: FragmentPlayerBinding by fragmentViewBinding(FragmentPlayerBinding::bind) {
        it.controls.reset()
    }

    /**
     * Scoped to the host activity, so events emitted by any fragment sharing that activity's
     * SpotifyPlayerViewModel reach this fragment.
     */
    private val viewModel: SpotifyPlayerViewModel by activityViewModels()

    /**
     * Filled in onAttach by the application component; onViewCreated relies on it being set.
     */
    @Inject
    lateinit var presenter: WorkoutSessionPresenter

    /**
     * Null until onPlaybackEnd(MediaSource) builds it and again after onDestroyView, so every use
     * is null-safe and becomes a no-op in those windows.
     */
    private var playerController: MediaPlayerManager? = null

    private var listener: PlayerFragmentListener by autoClearedValue()

    /**
     * Injection runs before super.onAttach so the presenter exists before any later lifecycle step
     * touches it.
     */
    override fun onAttach(context: Context) {
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    /**
     * Listener, event observer and click handlers are wired and the presenter attached before
     * loadWorkout, so callbacks triggered by loading find everything in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListener()
        observeSpotifyViewModel()
        bindClickListeners()
        attachPresenter(presenter)

        // A missing id arrives at the presenter as -1 and a missing date as null.
        val workoutId = requireArguments().getInt(EXTRA_ID, -1)
        val currentDate = requireArguments().getString(EXTRA_DATE)
        presenter.loadWorkout(workoutId, currentDate)
    }

    /**
     * Any failure of the cast is rethrown as ClassCastException naming the context, so a host that
     * does not implement PlayerFragmentListener fails as soon as the view is created.
     */
    private fun attachListener() {
        try {
            listener = context as PlayerFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("${context} must implement PlayerFragmentListener")
        }
    }

    /**
     * Collection is tied to the view lifecycle: it runs while the view is at least STARTED, stops
     * below that and restarts on the next start. Every event, whatever its value, leads to
     * navigateToProgram.
     */
    private fun observeSpotifyViewModel() {
        val eventFlow = viewModel.eventFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect {
                    presenter.navigateToProgram()
                }
            }
        }
    }

    /**
     * Request code 1332 is the one onPrevious uses for the settings screen; a missing intent or
     * extra counts as intensity unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1332 && resultCode == Activity.RESULT_OK) {
            val isIntensityChanged = data?.getBooleanExtra(
                "extra-changed-intensity", false
            ) ?: false
            presenter.onWorkoutSelectionResult(isIntensityChanged)
        }
    }

    /**
     * Buffering shows the container and adds a SpotifyPlayerFragment if none is there; the end of
     * buffering hides the container and removes that fragment. A null fragment while not buffering
     * changes nothing else, and an existing SpotifyPlayerFragment while buffering is kept as it
     * is.
     */
    override fun onBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            onPlay()
        } else {
            hideSpotifyContainer()
        }

        // The Spotify fragment is attached only while its container is shown
        val containerId = R.id.fl_spotify_container
        val spotifyFragment = childFragmentManager.findFragmentById(containerId)
        when {
            spotifyFragment == null -> {
                if (isBuffering) {
                    childFragmentManager.beginTransaction()
                        .replace(containerId, SpotifyPlayerFragment.create())
                        .commit()
                }
            }

            // Some other fragment in the container is left untouched; only the container
            // visibility set above applies.
            spotifyFragment !is SpotifyPlayerFragment -> {
                return
            }

            !isBuffering -> {
                childFragmentManager.beginTransaction()
                    .remove(spotifyFragment)
                    .commit()
            }
        }
    }

    /**
     * The skip text and the next button both lead to onNextClicked.
     */
    private fun bindClickListeners() {
        binding.tvSkip.setOnClickListener { view: View ->
            presenter.onNextClicked()
        }

        binding.btNextExercise.setOnClickListener { view: View ->
            presenter.onNextClicked()
        }

        binding.btPreviousExercise.setOnClickListener { view: View ->
            presenter.onPreviousClicked()
        }

        binding.containerOptions.btRefresh.setOnClickListener { view: View ->
            presenter.refreshInfo()
        }

        binding.containerOptions.btRetry.setOnClickListener { view: View ->
            presenter.onRetryClicked()
        }

        binding.containerOptions.btSettings.setOnClickListener { presenter.onSettingsClicked() }

        // The controls widget reports play, pause and countdown completion back through
        // onPlayClicked, onPauseClicked and onCompleted.
        binding.controls.setControllerListener(this)
    }

    override fun onPlayClicked() {
        presenter.onRestartWorkout()
    }

    override fun onPauseClicked() {
        presenter.onRestart()
    }

    override fun onCompleted() {
        presenter.onCountdownFinished()
    }

    override fun hideSubtitles() {
        binding.containerSubtitles.root.hide()
    }

    override fun onClose() {
        binding.btPreviousExercise.makeVisible()
    }

    /**
     * The start action sets the overlay to alpha 0 and makes it visible, then the animation fades
     * it to 1 over 200 ms. If no frame can be captured, the previously set background image stays.
     */
    override fun onNext() {
        val binding = binding
        binding.containerOptions.root.animate()
            .alpha(1f)
            .setDuration(200)
            .withStartAction {
                // Blurred frame of the current video as the options background
                val bitmap = captureFrame(binding.player)
                if (bitmap != null) {
                    binding.containerOptions.ivBackground.setImageBitmap(BlurUtils.blur(context, bitmap))
                }
                binding.containerOptions.root.alpha = 0f
                binding.containerOptions.root.makeVisible()
            }
    }

    /**
     * Opens the settings screen with request code 1332; its result comes back through
     * onActivityResult.
     */
    override fun onPrevious() {
        val extraDate = requireArguments().getString(EXTRA_DATE)
        val intent = BaseWorkoutSettingsActivity.createIntent(context, extraDate)
        startActivityForResult(intent, 1332)
    }

    override fun hideTimer() {
        binding.controls.hideDuration()
    }

    override fun onRefreshed() {
        binding.controls.showDuration()
    }

    override fun hidePreviousExerciseButton() {
        binding.btPreviousExercise.hide()
    }

    override fun onReload() {
        binding.tvSkip.makeVisible()
    }

    override fun onSkip() {
        binding.controls.play()
    }

    override fun pauseTimer() {
        binding.controls.pause()
    }

    override fun onFinish() {
        binding.tvSkip.hide()
    }

    override fun onEnd() {
    }

    override fun onPlaybackStart() {
        presenter.onAudioToggle()
    }

    override fun onPlaybackStarted() {
        presenter.onPauseView()
    }

    override fun onPlaybackEnd() {
        presenter.onStopAudio()
    }

    override fun onPlaybackStopped() {
        presenter.onResume()
    }

    /**
     * The first call builds video, audio, left and right ExoPlayers, registers this fragment as
     * audio listener and forwards every video playback state change to presenter.onActionSelected.
     * Later calls reuse the same manager. Each call then loads the new source into the video
     * player and prepares it.
     */
    private fun createPlayer(videoSource: MediaSource): MediaPlayerManager {
        val manager = playerController ?: run {
            val context = requireContext()
            val videoPlayer = ExoPlayer.Builder(context).build()
            val audioPlayer = ExoPlayer.Builder(requireContext()).build()
            val audioPlayerLeft = ExoPlayer.Builder(requireContext()).build()
            val audioPlayerRight = ExoPlayer.Builder(requireContext()).build()
            MediaPlayerManager(
                videoPlayer, audioPlayer, audioPlayerLeft, audioPlayerRight
            ).also {
                it.setAudioListener(this)
                it.videoPlayer.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(value: Int) {
                        presenter.onActionSelected(value)
                    }
                })
            }
        }

        val videoPlayer = manager.videoPlayer
        videoPlayer.setMediaSource(videoSource)
        videoPlayer.prepare()

        return manager
    }

    /**
     * Muting makes the subtitle background and all four texts transparent, hiding them visually
     * while the layout keeps its space.
     */
    override fun setMuted(muted: Boolean) {
        with(binding.containerSubtitles) {
            root.setBackgroundColorRes(if (muted) android.R.color.transparent else R.color.dark_translucent)
            tvAdditional.setTextColorRes(if (muted) android.R.color.transparent else android.R.color.white)
            tvCounter.setTextColorRes(if (muted) android.R.color.transparent else android.R.color.white)
            tvExerciseGroupTitle.setTextColorRes(if (muted) android.R.color.transparent else android.R.color.white)
            tvMain.setTextColorRes(if (muted) android.R.color.transparent else android.R.color.white)
        }
    }

    /**
     * Enabled fades the options overlay to alpha 0 before hiding it; disabled hides it at once.
     */
    override fun setVolume(enabled: Boolean) {
        if (enabled) {
            binding.containerOptions.root.apply {
                animate()?.alpha(0f)?.withEndAction { this.hide() }
            }
        } else {
            binding.containerOptions.root.hide()
        }
    }

    /**
     * Pausing a running timer is a side effect of this check; otherwise the result is true only
     * while the options overlay is visible.
     */
    override fun isOn(): Boolean {
        if (binding.controls.isTimerRunning) {
            binding.controls.pause()
            return true
        }

        return binding.containerOptions.root.visibility == View.VISIBLE
    }

    override fun onError() {
        playerController?.resumeAll()
    }

    override fun openGroup(exerciseGroup: ExerciseGroupEntity) {
        binding.setExerciseGroup(exerciseGroup)
        binding.containerSubtitles.setExerciseGroup(exerciseGroup)
    }

    override fun onPlay() {
        binding.flSpotifyContainer.makeVisible()
    }

    override fun hideSpotifyContainer() {
        binding.flSpotifyContainer.hide()
    }

    override fun openExercise(exercise: ExerciseDetailsEntity) {
        binding.setExercise(exercise)
    }

    /**
     * Current playback is stopped before the same or a newly built manager receives the new
     * source, and its video player is then attached to the view.
     */
    override fun onPlaybackEnd(mediaSource: MediaSource) {
        playerController?.stopAll()
        playerController = createPlayer(mediaSource)
        binding.player.player = playerController?.videoPlayer
    }

    override fun setLoading(isLoading: Boolean) {
        binding.controls.setPlayButtonEnabledState(isLoading)
    }

    override fun setDurations(current: Int, complete: Int) {
        binding.controls.currentDuration = current
        binding.controls.completeDuration = complete
    }

    /**
     * Fades the info bar out, then removes it from layout and clears its text; onListChanged
     * reverses this by starting at alpha 0 and fading back to 1.
     */
    override fun showProgress() {
        binding.llInfo.apply {
            animate()
                .alpha(0f)
                .withEndAction {
                    visibility = View.GONE
                    binding.tvInfo.text = ""
                }
        }
    }

    override fun hideProgress() {
        with(binding.containerSubtitles) {
            tvAdditional.hide()
            tvMain.setAllCaps(true)
            tvMain.text = getString(R.string.hidden_message)
        }
    }

    override fun onSeek() {
        playerController?.pauseAll()
    }

    /**
     * Uses a one-off listener instead of this fragment's playback callbacks: only the end of this
     * audio matters, and it starts the exercise; the start is ignored.
     */
    override fun onMediaLoaded(audio: MediaSource) {
        playerController?.playAudio(audio, object : MediaPlayerManager.PlaybackListener {
            override fun onPlaybackStart() {
            }

            override fun onPlaybackEnd() {
                presenter.onStartExercise()
            }
        })
    }

    /**
     * Queued audio is held by the manager; before the manager exists both this and
     * onProgressChanged are ignored.
     */
    override fun onMediaItemTransition(
        mediaSource: MediaSource, index: Int, discontinuity: Boolean
    ) {
        playerController?.enqueue(index, mediaSource, discontinuity)
    }

    override fun onProgressChanged(progress: Int) {
        playerController?.playQueued(progress)
    }

    override fun onWorkoutFinished() {
        listener.onExercisesFinished()
    }

    override fun onExerciseSelected() {
        listener.onExerciseSelected()
    }

    override fun showTitle(message: String) {
        with(binding.containerSubtitles) {
            tvAdditional.setText(R.string.additional_label)
            tvAdditional.makeVisible()
            tvMain.setAllCaps(false)
            tvMain.text = message
        }
    }

    /**
     * Fades the subtitles out, then removes them from layout and clears the counter; showMessage
     * and showName bring them back.
     */
    override fun showEmpty() {
        with(binding.containerSubtitles) {
            root.animate()
                .alpha(0f)
                .withEndAction {
                    root.visibility = View.GONE
                    tvCounter.text = ""
                }
        }
    }

    override fun showDetails(exercise: ExerciseDetailsEntity) {
    }

    override fun onProgress(exerciseId: Int, receivedId: Int, date: String) {
        listener.onExerciseDateChanged(exerciseId, receivedId, date)
    }

    /**
     * Alpha is reset to 1 directly, so a message shows at once even after showEmpty faded the
     * container out.
     */
    override fun showMessage(message: String) {
        with(binding.containerSubtitles) {
            tvAdditional.hide()
            root.alpha = 1f
            root.makeVisible()
            tvMain.text = message
        }
    }

    /**
     * The container is made visible in the start action and animates to alpha 1 over 500 ms; if
     * alpha is already 1, nothing visibly fades.
     */
    override fun showName(message: String) {
        with(binding.containerSubtitles) {
            tvAdditional.setText(R.string.additional_label)
            tvMain.setAllCaps(false)
            tvMain.text = message
            tvAdditional.makeVisible()
            tvCounter.hide()
            root.animate()
                .alpha(1f)
                .setDuration(500)
                .withStartAction {
                    root.makeVisible()
                }
        }
    }

    override fun onReady(ready: Boolean) {
        playerController?.setEnabled(ready)
    }

    /**
     * The presenter is told first, then all players are released and the reference cleared, so the
     * next onPlaybackEnd(MediaSource) builds a fresh manager.
     */
    override fun onDestroyView() {
        presenter.onStart()
        playerController?.release()
        playerController = null
        super.onDestroyView()
    }

    /**
     * The presenter hears about the pause before the superclass handles it.
     */
    override fun onPause() {
        presenter.onVideoFinished()
        super.onPause()
    }

    override fun onListChanged() {
        binding.llInfo.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .withEndAction {
                    alpha = 1f
                }
        }
    }

    override fun onRetry() {
        binding.btNextExercise.makeVisible()
    }

    override fun hideNextExerciseButton() {
        binding.btNextExercise.hide()
    }

    /**
     * Holds the argument keys, the factory and the host callback interface; the class refers to
     * PlayerFragmentListener without the companion prefix.
     */
    companion object Callbacks {

        private const val EXTRA_ID = "extra_id"

        private const val EXTRA_DATE = "extra_date"

        /**
         * Returns the concrete NextExerciseFragment; a null date is stored as is and reaches
         * loadWorkout as null.
         */
        fun newInstance(id: Int, date: String?): BasePlayerFragment {
            val fragment = NextExerciseFragment()
            val bundle = Bundle().apply {
                putInt(EXTRA_ID, id)
                putString(EXTRA_DATE, date)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Implemented by the host activity; onProgress, onWorkoutFinished and onExerciseSelected
         * forward to it.
         */
        interface PlayerFragmentListener {

            fun onExerciseDateChanged(exerciseId: Int, receivedId: Int, requestedDate: String)

            fun onExercisesFinished()

            fun onExerciseSelected()
        }
    }

    /**
     * Returns null when the player view has no video surface or the TextureView has no frame
     * available; the player view must use a TextureView surface for the cast to succeed.
     */
    private fun captureFrame(playerView: StyledPlayerView): Bitmap? {
        val surface = playerView.videoSurfaceView as TextureView?
        return surface?.bitmap
    }
}
