/*
 * Shows one TrainingDay passed in through the fragment's arguments. newInstance stores it as a
 * Parcelable; onViewCreated sets up the toolbar, reads the day back and embeds a
 * WorkoutDetailFragment for it in the workout container. The fragment is that child's Listener but
 * ignores its close requests.
 */
package app.workout

import android.os.Bundle
import android.view.View
import databinding.FragmentWorkoutPreviewBinding
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.diet.graphql.ViewIds
import app.extensions.makeVisible
import app.training3.TrainingDay
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment

class WorkoutPreviewFragment : BaseFragment(LayoutIds.fragment_workout_preview),
    WorkoutDetailFragment.Companion.Listener {

    private val binding by fragmentViewBinding(FragmentWorkoutPreviewBinding::bind)

    /**
     * Close requests from the embedded detail fragment do nothing, so leaving this screen relies
     * on the toolbar icon's back press.
     */
    override fun onCloseRequested() = Unit

    companion object Factory {
        private const val EXTRA_WORKOUT = "EXTRA_WORKOUT"

        fun newInstance(workout: TrainingDay): WorkoutPreviewFragment {
            val f = WorkoutPreviewFragment()
            val b = Bundle()
            b.putParcelable(EXTRA_WORKOUT, workout)
            f.arguments = b
            return f
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setShowIcon(true)
            toolbarIcon.apply {
                setOnClickListener {
                    // If the fragment is detached, activity is null and the click has no effect.
                    activity?.onBackPressed()
                }
                makeVisible()
            }
            title.setText(StringIds.workout_preview_title)
        }
    }

    private fun showWorkout(workout: TrainingDay) {
        // replace swaps out any detail fragment already in the container, so running this again
        // after view recreation does not stack a second copy.
        childFragmentManager.beginTransaction()
            .replace(ViewIds.workout_container, WorkoutDetailFragment.newInstance(workout))
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // If the arguments or the workout are absent, only the toolbar is shown and the container
        // stays empty.
        arguments?.getParcelable<TrainingDay>(EXTRA_WORKOUT)?.let { workout ->
            showWorkout(workout)
        }
    }
}
