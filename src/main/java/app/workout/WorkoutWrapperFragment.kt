/*
 * Hosts one workout screen in a child container and picks a single-workout detail or a day's
 * workouts from the arguments the factory methods set. The toolbar reset item asks
 * WorkoutWrapperViewModel to open settings. The detail fragment's onResetWorkout callback asks it
 * to reset progress. The view model then emits an event, which this fragment collects and turns
 * into restartWorkout on the current child. Injection in onAttach must come before the first read
 * of viewModel.
 */
package app.workout

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.FragmentWorkoutWrapperBinding
import app.training2.TrainingDayInfo
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R

class WorkoutWrapperFragment :
    BaseFragment(R.layout.fragment_workout_wrapper),
    WorkoutDetailFragment.Companion.Listener {

    private val binding by fragmentViewBinding(FragmentWorkoutWrapperBinding::bind)

    private val viewModel by viewModels<WorkoutWrapperViewModel> { viewModelFactory }

    /**
     * Events are ignored unless the fragment now in the container is a BaseWorkoutFragment.
     * findFragmentById gives null until the first child transaction has run.
     */
    private fun refreshChildFragment() {
        val workoutFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (workoutFragment is BaseWorkoutFragment) {
            workoutFragment.restartWorkout()
        }
    }

    private fun setupToolbar() {
        with(binding.toolbarLayout.toolbarTitle) { setText(R.string.workout_title) }
        with(binding.toolbarLayout.toolbar) {
            inflateMenu(R.menu.workout_wrapper_menu)

            // One SRC_ATOP filter in the toolbar_icon colour is shared by the overflow and
            // navigation icons, so both get the same tint.
            val tintColors =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(requireContext(), R.color.toolbar_icon),
                    BlendModeCompat.SRC_ATOP
                )
            // The overflow icon can be null, so the filter is set only when it exists.
            overflowIcon?.let { overflowIcon -> overflowIcon.colorFilter = tintColors }

            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // This item only asks the view model to navigate to settings; stored progress
                    // is deleted in onResetWorkout, not here.
                    R.id.reset_workout -> {
                        viewModel.openWorkoutSettings()
                        true
                    }
                    else -> super.onOptionsItemSelected(item)
                }
            }
            // The back icon is set and tinted after the menu is inflated, and tapping it acts like
            // the system back press.
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
            navigationIcon?.colorFilter = tintColors
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun showDayWorkouts(date: String) {
        val workoutFragment = BaseWorkoutFragment.newInstanceForDate(date)
        // replace discards whatever child the container holds, and commit schedules the
        // transaction rather than running it at once.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, workoutFragment)
            .commit()
    }

    private fun showSingleWorkout(workout: TrainingDayInfo) {
        val detailFragment = WorkoutDetailFragment.newInstance(workout)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, detailFragment)
            .commit()
    }

    private fun observeViewModel() {
        // Collection runs only while the view is at least STARTED and is cancelled when it stops,
        // so a pending send from the view model waits until the screen is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeEvents().collect { refreshChildFragment() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Observing starts before any child is added, so no event emitted after this point is
        // missed once the view is started.
        observeViewModel()

        // A workout argument wins over a date. If both keys were present, only the detail screen
        // would be shown, and with neither the screen closes itself.
        val workout = arguments?.getParcelable<TrainingDayInfo>(EXTRA_WORKOUT)
        if (workout != null) {
            // The view model keeps the id or date so that later settings and reset calls know what
            // to target.
            viewModel.setTraining(workout)
            showSingleWorkout(workout)
            return
        }

        val date = arguments?.getString(EXTRA_DATE)
        if (date != null) {
            viewModel.setDate(date)
            showDayWorkouts(date)
            return
        }

        activity?.onBackPressed()
    }

    override fun onResetWorkout() {
        viewModel.resetWorkout()
    }

    /**
     * Injection runs before super.onAttach and before viewModel is first read, because the
     * viewModels delegate needs viewModelFactory. If no component is found, nothing is injected.
     */
    override fun onAttach(context: Context) {
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    /**
     * Each factory sets exactly one argument key, which onViewCreated reads to choose the child
     * screen.
     */
    companion object Factory {
        private const val EXTRA_DATE = "EXTRA_DATE"
        private const val EXTRA_WORKOUT = "EXTRA_WORKOUT"

        fun newInstanceForDate(date: String): WorkoutWrapperFragment {
            return WorkoutWrapperFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_DATE, date) }
            }
        }

        fun newInstanceForWorkout(workout: TrainingDayInfo): WorkoutWrapperFragment {
            return WorkoutWrapperFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_WORKOUT, workout) }
            }
        }
    }
}
