/*
 * Abstract fragment for the workout plan screen; subclasses build their content in setupContent.
 * It injects the presenter in onCreate and takes its parent fragment as the navigation Listener.
 * Presenter requests come back through the view methods. These either forward to the Listener,
 * launch an activity whose result is routed back to the presenter, or show the chosen date in a
 * child fragment in the datestOfWorkouts container.
 */
package workoutplan.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import announcement.ProgramDetailsAnnouncement
import app.extensions.hide
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.training4.Program
import app.trainings.sections.SectionType
import app.viewbinding.fragmentViewBinding
import app.workout.BaseWorkoutFragment
import app.workout.WorkoutDetailFragment
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import databinding.FragmentWorkoutPlanBinding
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementContainerActivity
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import syncdata.SyncDataType

abstract class WorkoutPlanFragment :
    MvpFragment<WorkoutPlanView>(layoutId = R.layout.fragment_workout_plan),
    WorkoutPlanView,
    WorkoutDetailFragment.Companion.Listener {

    /**
     * The parent fragment must implement this contract, or attachListener fails during onCreate.
     */
    companion object {
        interface Listener {
            fun openTrainingTab()
            fun openTrainingListScreen(initialTab: SectionType? = null)
            fun openTrainingDate(date: String, openStartPage: Boolean)
            fun showProgram(program: Program)
        }
    }

    /**
     * Set in onCreate, so it must not be read before that; both result callbacks use it.
     */
    protected lateinit var listener: Listener

    @Inject
    lateinit var workoutPlanPresenter: WorkoutPlanPresenter
    private var programInfo: MaterialDialog? = null

    protected val planBinding: FragmentWorkoutPlanBinding by fragmentViewBinding(FragmentWorkoutPlanBinding::bind)

    /**
     * Launchers are registered as field initializers because registration has to happen before the
     * fragment is created. A RESULT_OK from synchronization counts as a finished refresh and
     * RESULT_FIRST_USER as a failed load. Any other code, such as a cancel, is ignored.
     */
    private val trainingsLauncher = registerForActivityResult(StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> workoutPlanPresenter.onRefreshCompleted()
            Activity.RESULT_FIRST_USER -> workoutPlanPresenter.onLoadFailed()
        }
    }
    /**
     * A result code of 2 asks the presenter to edit the workout; whatever the result, the training
     * tab is opened afterwards.
     */
    private val announcementLauncher = registerForActivityResult(StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> listener.openTrainingListScreen(SectionType.PROGRAMS)
            2 -> workoutPlanPresenter.onEditWorkout()
        }
        listener.openTrainingTab()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which attaches and calls the lateinit
        // presenter.
        BaseApplication.getComponent(requireContext())?.inject(this)
        setHasOptionsMenu(true)

        attachListener()
    }

    private fun attachListener() {
        // A null parent, or one that does not implement Listener, makes the cast throw, which is
        // rethrown as ClassCastException naming the parent.
        listener = try {
            parentFragment as Listener
        } catch (e: Exception) {
            throw ClassCastException(
                (parentFragment.toString() +
                        " must implement WorkoutPlanFragmentListener")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        planBinding.noNetworkLayout.retryButton.setOnClickListener(::onNoNetworkRetryClick)

        // Subclass content is set up before the presenter is attached and the requested date is
        // selected.
        setupContent()
        attachPresenter(workoutPlanPresenter)
        selectRequestedDate()
        workoutPlanPresenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        workoutPlanPresenter.resumed(lifecycle.coroutineScope)
    }

    override fun onStart() {
        workoutPlanPresenter.onCreate()
        super.onStart()
    }

    fun getHostActivity(): Activity = super.requireActivity()

    /**
     * Requires an arguments bundle, since requireArguments throws without one; when the date entry
     * is absent, no date is selected.
     */
    protected open fun selectRequestedDate() {
        requireArguments().getString("extra-date-to-select")?.let {
            workoutPlanPresenter.onDateSelected(it)
        }
    }

    protected abstract fun setupContent()

    override fun onDestroyView() {
        // Clears the presenter's dates before super destroys the view.
        workoutPlanPresenter.clearDates()
        super.onDestroyView()
    }

    // region Workout Plan View methods

    override fun showNoNetworkError() {
        context?.let {
            MaterialDialog.Builder(it)
                .title(R.string.no_network_title)
                .content(R.string.no_network_message)
                .positiveText(R.string.ok)
                .show()
        }
    }

    override fun onRetry() {}

    /**
     * The clicked view is unused; every click reloads workouts.
     */
    private fun onNoNetworkRetryClick(v: View) {
        workoutPlanPresenter.reloadWorkouts()
    }

    /**
     * Fades the no-network layout out; showProgress4 below fades the same layout back in.
     */
    override fun showContent() {
        TransitionManager.beginDelayedTransition(planBinding.contentContainer, Fade(Fade.OUT))
        planBinding.noNetworkLayout.root.hide()
    }

    override fun showProgress4() {
        TransitionManager.beginDelayedTransition(planBinding.contentContainer, Fade(Fade.IN))
        planBinding.noNetworkLayout.root.makeVisible()
    }

    override fun openSynchronization() {
        trainingsLauncher.launch(
            SynchronizationActivity.createIntent(
                requireContext(),
                SyncDataType.TRAININGS
            )
        )
    }

    override fun showProgram(program: Program) {
        listener.showProgram(program)
    }

    override fun openTrainingDate(dateString: String) {
        // Always opens the date without the start page.
        listener.openTrainingDate(dateString, false)
    }

    override fun openAnnouncement(optId: Int) {
        announcementLauncher.launch(
            AnnouncementContainerActivity.createIntent(
                requireContext(),
                ProgramDetailsAnnouncement(optId)
            )
        )
    }

    override fun showDate(date: String) {
        // Matches any WorkoutDetailFragment subclass among the child fragments, not only one in
        // the container. If one exists, it receives the date; otherwise the container is replaced
        // with a new BaseWorkoutFragment for that date.
        val childFragment = childFragmentManager.fragments
            .firstOrNull { WorkoutDetailFragment::class.java.isAssignableFrom(it.javaClass) }
                as WorkoutDetailFragment?
        if (childFragment != null) {
            childFragment.onDateSelected(date)
        } else {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.datestOfWorkouts,
                    BaseWorkoutFragment.newInstance(date)
                )
                .commit()
        }
    }

    override fun clearWorkoutDialog() {
        // Does nothing unless the container holds a BaseWorkoutFragment.
        val childFragment =
            childFragmentManager.findFragmentById(R.id.datestOfWorkouts) as? BaseWorkoutFragment
        if (childFragment != null) {
            childFragment.restartWorkout()
        }
    }

    override fun getProgressDialog(): MaterialDialog? {
        return programInfo
    }

    override fun setProgressDialog(dialog: MaterialDialog?) {
        programInfo = dialog
    }

    override fun getDialogMessageRes() = R.string.loading

    // endregion Workout Plan View methods

    override fun openTrainingsTab() {
        // Passes no initial tab, so the Listener's default of null applies.
        listener.openTrainingListScreen()
    }

    override fun saveCurrentDate() {
        workoutPlanPresenter.saveCurrentDate()
    }

    override fun onWorkoutDetailsShown() {}

    override fun onWorkoutDetailsHidden() {}
}
