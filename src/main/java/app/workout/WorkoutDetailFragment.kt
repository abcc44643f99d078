/*
 * Shows one workout's details and slides a second button row, doneButton, in from the bottom once
 * the top row is scrolled mostly out of view. onViewCreated reads the TrainingDayInfo that
 * newInstance stored and passes it to workoutPlanPresenter, which then calls back the overrides
 * here to fill the teaser, badge, difficulty, equipment and button state. The scroll listener
 * calls showTeaserBar or hideTeaserBar, which rebuild doneButton's constraints and animate the
 * change. openWorkout starts an activity for result, and returning from it calls the presenter's
 * onTrainingAction.
 */
package app.workout

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import exercise.Equipment
import app.extensions.hide
import app.extensions.makeVisible
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.WorkoutButtons
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review.LorveLiaActivity
import app.diet.graphql.DrawableIds
import app.difficulty.titleRes
import app.diet.graphql.StringIds
import app.training2.Teaser
import app.training2.TrainingDayInfo
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

class WorkoutDetailFragment : BaseWorkoutFragment() {

    /**
     * Tracks whether doneButton is pinned inside the bottom edge, not the teaser view; it lets
     * show/hide begin a transition only on a real change rather than on every scroll event.
     */
    private var teaserVisible: Boolean = false

    /** The layout's root; the bottom button (btnBottom, doneButton) is constrained in it. */
    private val clContainer: ConstraintLayout
        get() = binding.root as ConstraintLayout

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the result code is ignored and onTrainingAction always runs.
     */
    private val reviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        workoutPlanPresenter.onTrainingAction()
    }

    /**
     * Called for both button rows so their strokes animate together, each with its own animation
     * set.
     */
    private fun setupButtons(vButtons: WorkoutButtons) {
        vButtons.showButtonStroke()
        vButtons.startStrokeAnimation(createAnimationSet())
    }

    private fun showTeaserBar() {
        if (teaserVisible) return

        teaserVisible = true
        val set = createConstraints(true)
        val transform = createTransition(true)
        // beginDelayedTransition must come before applyTo, because it records the current bounds
        // as the start state; otherwise the button would jump without animating.
        TransitionManager.beginDelayedTransition(clContainer, transform)
        set.applyTo(clContainer)
    }

    /**
     * Cloning keeps every other view's constraints; only doneButton's vertical anchor changes. The
     * opposite side is cleared first, because keeping both anchors would hold the button between
     * them instead of above or below the edge.
     */
    private fun createConstraints(show: Boolean): ConstraintSet {
        val cs = ConstraintSet()
        cs.clone(clContainer)
        if (show) {
            cs.clear(binding.doneButton.id, ConstraintSet.TOP)
            cs.connect(binding.doneButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        } else {
            cs.clear(binding.doneButton.id, ConstraintSet.BOTTOM)
            // The button's top sits on the parent's bottom edge, so the whole button lies below
            // the visible area.
            cs.connect(binding.doneButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        return cs
    }

    /**
     * Showing uses 350 ms with deceleration so the bar settles in, while hiding uses a shorter 225
     * ms with acceleration.
     */
    private fun createTransition(showing: Boolean): ChangeBounds {
        val transition = ChangeBounds()
        transition.setInterpolator(
            when (showing) {
                true -> DecelerateInterpolator()
                false -> AccelerateInterpolator()
            }
        )
        transition.setDuration(
            when (showing) {
                true -> 350
                false -> 225
            }.toLong()
        )
        return transition
    }

    private fun hideTeaserBar() {
        if (!teaserVisible) return

        teaserVisible = false
        val set = createConstraints(false)
        val transform = createTransition(false)
        TransitionManager.beginDelayedTransition(clContainer, transform)
        set.applyTo(clContainer)
    }

    private fun setupScrollListener() {
        // The bottom buttons slide in once the top buttons are scrolled more than halfway out
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            when {
                // Example: workoutButtons.y = 400 and height = 120 give a threshold of 460, so
                // scrollY 461 shows the bar and 460 hides it; repeated calls return early through
                // teaserVisible.
                scrollY > binding.workoutButtons.y + binding.workoutButtons.height * 0.5f -> {
                    showTeaserBar()
                }
                else -> {
                    hideTeaserBar()
                }
            }
        })
    }

    override fun showTraining(teaser: Teaser) {
        binding.teaser.root.makeVisible()
        // The listener is replaced on each call, so a click opens the video of the latest teaser.
        binding.teaser.root.setOnClickListener {
            openVideoPreview(teaser.videoUrl, false)
        }
        binding.teaser.setTeaser(teaser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so the flag is reset to describe the newly inflated
        // layout.
        teaserVisible = false
        setupScrollListener()

        // Uses the key written by newInstance; without that argument the presenter is given no
        // workout.
        val workout = arguments?.getParcelable<TrainingDayInfo>("EXTRA_WORKOUT")
        if (workout != null) {
            workoutPlanPresenter.setWorkout(workout)
        }
    }

    /**
     * Hides the done badge; openEditor is the call that shows it again.
     */
    override fun hideEmpty() {
        binding.ivBadgeDone.hide()
    }

    override fun changeBottomButtonState(state: DownloadState, progress: Float) {
        // The base update runs first, then both rows get the same stroke and icon so they match.
        super.changeBottomButtonState(state, progress)

        if (state == DownloadState.NOT_READY) {
            setupButtons(binding.workoutButtons)
            setupButtons(binding.doneButton)
        } else {
            binding.workoutButtons.hideButtonStroke()
            binding.doneButton.hideButtonStroke()
        }

        val icon = when (state) {
            // Only READY and FINISHED get the start icon; every other state passes null.
            DownloadState.READY, DownloadState.FINISHED -> DrawableIds.startIcon
            else -> null
        }
        binding.workoutButtons.setStartButtonIcon(icon)
        binding.doneButton.setStartButtonIcon(icon)
    }

    override fun openEditor() {
        binding.ivBadgeDone.makeVisible()
    }

    override fun refreshWorkoutState() {
        // The presenter calls this when the bound workout or training day has no teaser.
        binding.teaser.root.hide()
    }

    override fun setWorkoutTitle(workout: TrainingDayInfo) {
        super.setWorkoutTitle(workout)
        val difficulty = workout.difficulty
        // Both branches set visibility, so a view reused for another workout never keeps a stale
        // difficulty line.
        if (difficulty == null) {
            binding.viewSeparatorBottom.hide()
            binding.textViewDevice.hide()
        } else {
            binding.textViewDevice.setText(difficulty.titleRes())
            binding.viewSeparatorBottom.makeVisible()
            binding.textViewDevice.makeVisible()
        }
    }

    override fun showWorkoutList(equipments: List<Equipment>) {
        // Example: names "Mat", " ", "Band" give "Mat, Band"; an empty list or all-blank names
        // show the noEquipment string.
        val namedEquipments = equipments.filter { !it.name.isBlank() }
        binding.textViewEquipment.text = when {
            namedEquipments.isNotEmpty() -> namedEquipments.joinToString(", ") { it.name }
            else -> getString(StringIds.noEquipment)
        }
    }

    override fun openWorkout(programId: Int?, workoutId: Int, date: String?) {
        val intent = LorveLiaActivity.FACTORY.createIntent(requireContext(), programId, workoutId, date)
        // Launching through reviewLauncher is what makes returning from the activity call
        // onTrainingAction.
        reviewLauncher.launch(intent)
    }

    companion object {
        /**
         * Fragment arguments are kept when the fragment is recreated, so the workout survives
         * configuration changes.
         */
        fun newInstance(workout: TrainingDayInfo): WorkoutDetailFragment {
            return WorkoutDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_WORKOUT", workout)
                }
            }
        }

        interface Listener : BaseWorkoutFragment.Companion.WorkoutListener
    }
}
