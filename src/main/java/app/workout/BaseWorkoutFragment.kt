package app.workout

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.activity.ComplimentDetailActivity
import app.databinding.FragmentWorkoutBinding
import app.extensions.hide
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.training2.Teaser
import app.training2.TrainingDayInfo
import app.viewbinding.fragmentViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import exercise.Equipment
import exercise.ExerciseGroup
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.player.container.BasePlayerActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.WorkoutButtons
import pl.lanvovio.dietandtraining.ui.trainings.program.preview.VideoPreviewActivity

/**
 * Shows the workout of one day (the date argument) with its download and start buttons.
 * WorkoutDetailFragment shows a single workout passed in instead. The parent fragment may
 * implement WorkoutListener.
 */
open class BaseWorkoutFragment :
    MvpFragment<WorkoutPlanView>(R.layout.fragment_workout),
    WorkoutPlanView {

    @Inject
    lateinit var workoutPlanPresenter: WorkoutPresenter

    /**
     * The stroke animations restart themselves, so they are cancelled with the view.
     */
    protected val binding: FragmentWorkoutBinding by fragmentViewBinding(
        { view -> DataBindingUtil.bind<FragmentWorkoutBinding>(view)!! },
        { binding ->
            binding.workoutButtons.cancelAnimation()
            binding.doneButton.cancelAnimation()
        }
    )

    private var progressDialog: MaterialDialog? = null

    /** The player finishes with RESULT_OK once the workout is done; the workout is then read again. */
    private val playerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) workoutPlanPresenter.reloadIfSet()
    }

    /**
     * Kept so a state change without a new value (showError) keeps the last known progress.
     */
    private var downloadProgress: Float = 0f

    private val listener: WorkoutListener?
        get() = parentFragment as? WorkoutListener

    private val buttonsListener = object : WorkoutButtons.Listener {
        override fun onStart() {
            workoutPlanPresenter.onStartWorkoutClick()
        }

        /**
         * The parent resets the stored progress and then restarts this screen; without a parent
         * listener the presenter reloads the workout itself.
         */
        override fun onReset() {
            listener?.onResetWorkout() ?: workoutPlanPresenter.resetWorkout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponent(requireContext())?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.workoutButtons.listener = buttonsListener
        binding.doneButton.listener = buttonsListener
        binding.retryBinding.retryButton.setOnClickListener { workoutPlanPresenter.reloadIfSet() }
        attachPresenter(workoutPlanPresenter)
        arguments?.getString(EXTRA_DATE)?.let { workoutPlanPresenter.setDate(it) }
    }

    override fun onResume() {
        super.onResume()
        // Loads nothing until a date or a workout is set.
        workoutPlanPresenter.reloadAfterResume()
    }

    fun onDateSelected(date: String) {
        workoutPlanPresenter.setDate(date)
        workoutPlanPresenter.resetWorkout()
    }

    /**
     * Reloads the workout from the start, e.g. after its progress was reset.
     */
    fun restartWorkout() {
        workoutPlanPresenter.resetWorkout()
    }

    protected fun openVideoPreview(url: String, watermarkVisible: Boolean) {
        startActivity(VideoPreviewActivity.createIntent(requireContext(), url, watermarkVisible))
    }

    /**
     * A pulse: the stroke grows by a tenth while fading out over one second.
     */
    protected fun createAnimationSet(): Animation {
        val set = AnimationSet(true)
        set.addAnimation(
            ScaleAnimation(
                1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        )
        set.addAnimation(AlphaAnimation(1f, 0f))
        set.duration = 1000
        return set
    }

    /**
     * Both buttons show the same state; only a downloading state shows the progress.
     */
    protected open fun changeBottomButtonState(state: DownloadState, progress: Float) {
        val (textRes, enabled) = when (state) {
            DownloadState.UNKNOWN -> R.string.loading to false
            DownloadState.NOT_READY -> R.string.workout_button_download to true
            DownloadState.DOWNLOADING -> R.string.downloading_workout to false
            DownloadState.DOWNLOADING_NOT_COMPLETED -> R.string.workout_button_retry to true
            DownloadState.READY -> R.string.workout_button_start to true
            DownloadState.PAUSED -> R.string.workout_button_resume to true
            DownloadState.FINISHED -> R.string.workout_done_button to true
        }
        val shownProgress = if (state == DownloadState.DOWNLOADING) progress.toInt() else 0
        binding.workoutButtons.setStartButton(getString(textRes), enabled, shownProgress)
        binding.doneButton.setStartButton(getString(textRes), enabled, shownProgress)
        if (state == DownloadState.PAUSED || state == DownloadState.FINISHED) {
            binding.workoutButtons.showResetButton()
            binding.doneButton.showResetButton()
        } else {
            binding.workoutButtons.hideResetButton()
            binding.doneButton.hideResetButton()
        }
    }

    protected open fun setWorkoutTitle(workout: TrainingDayInfo) {
        binding.textViewHeader.text = workout.name
        binding.textViewDuration.text = workout.durationText
    }

    protected open fun showWorkoutList(equipments: List<Equipment>) {
        binding.textViewEquipment.text = equipments.joinToString(", ") { it.name }
    }

    // region WorkoutPlanView

    override fun showTraining(train: Teaser) {
        binding.teaser.setTeaser(train)
        binding.teaser.root.makeVisible()
    }

    override fun refreshWorkoutState() {
        binding.teaser.root.hide()
    }

    /**
     * Only the single-workout screen opens the review after a workout.
     */
    override fun openWorkout(programId: Int?, workoutId: Int, date: String?) {}

    /**
     * Opens the screens shown after a finished workout with ending media.
     */
    override fun showDate(id: Int?, date: String?) {
        startActivity(ComplimentDetailActivity.createIntent(requireContext(), id, date))
    }

    override fun showProgress() {
        binding.loadingView.makeVisible()
    }

    override fun hideProgress4() {
        binding.loadingView.hide()
    }

    override fun showContent() {
        binding.retryBinding.root.hide()
        binding.loadError.root.hide()
        binding.contentScrollView.makeVisible()
    }

    /**
     * The buttons wait for the stored workout's files before showing a state.
     */
    override fun showEmpty2() {
        changeBottomButtonState(DownloadState.UNKNOWN, 0f)
    }

    override fun onRetry() {
        downloadProgress = 0f
        changeBottomButtonState(DownloadState.UNKNOWN, 0f)
    }

    override fun setStatus(statusDrawable: Int, text: String?) {
        binding.textViewTabOne.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, 0, 0, 0)
        binding.textViewTabOne.text = text
    }

    override fun showMessage2(msg: String) {
        binding.textViewTabOne.text = msg
    }

    override fun hideEmpty() {
        binding.ivBadgeDone.hide()
    }

    override fun openEditor() {
        binding.ivBadgeDone.makeVisible()
    }

    override fun showDetails(day: TrainingDayInfo) {
        binding.workout = day
        setWorkoutTitle(day)
        val equipments = day.exerciseGroups.orEmpty()
            .filterIsInstance<ExerciseGroup>()
            .flatMap { group -> group.exercises.flatMap { it.equipment } }
            .distinct()
        showWorkoutList(equipments)
        // The binding hides the teaser container for a workout not yet done; the teaser row shows or hides itself.
        binding.executePendingBindings()
        openEditor()
        showContent()
        listener?.onWorkoutDetailsShown()
    }

    override fun refreshList() {
        binding.recyclerViewExercises.adapter?.notifyDataSetChanged()
    }

    override fun clearSelection() {
        binding.scrollView.scrollTo(0, 0)
    }

    override fun showLoading() {
        changeBottomButtonState(DownloadState.FINISHED, 100f)
    }

    override fun hideLoading() {
        changeBottomButtonState(DownloadState.NOT_READY, 0f)
    }

    override fun showError() {
        changeBottomButtonState(DownloadState.DOWNLOADING, downloadProgress)
    }

    override fun setProgress(progress: Float) {
        downloadProgress = progress
        changeBottomButtonState(DownloadState.DOWNLOADING, progress)
    }

    override fun onDismiss() {
        changeBottomButtonState(DownloadState.DOWNLOADING_NOT_COMPLETED, downloadProgress)
    }

    override fun showWorkoutInProgress() {
        changeBottomButtonState(DownloadState.PAUSED, 100f)
    }

    override fun showDetails2() {
        changeBottomButtonState(DownloadState.READY, 100f)
    }

    override fun showLoadingError() {
        binding.loadingView.hide()
        binding.retryBinding.root.makeVisible()
        listener?.onWorkoutDetailsHidden()
    }

    override fun navigateToWorkout(id: Int, date: String?) {
        playerLauncher.launch(BasePlayerActivity.createIntent(requireContext(), id, date))
    }

    override fun getProgressDialog(): MaterialDialog? = progressDialog

    override fun setProgressDialog(progressDialog: MaterialDialog?) {
        this.progressDialog = progressDialog
    }

    override fun getDialogMessageRes(): Int = R.string.loading

    // endregion WorkoutPlanView

    companion object {
        private const val EXTRA_DATE = "EXTRA_DATE"

        fun newInstance(date: String): BaseWorkoutFragment {
            return BaseWorkoutFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_DATE, date) }
            }
        }

        fun newInstanceForDate(date: String): BaseWorkoutFragment = newInstance(date)

        /**
         * Implemented by the fragment hosting a workout screen; every callback is optional.
         */
        interface WorkoutListener {
            fun onWorkoutDetailsShown() {}

            fun onWorkoutDetailsHidden() {}

            fun onResetWorkout() {}

            fun onCloseRequested() {}
        }
    }
}
