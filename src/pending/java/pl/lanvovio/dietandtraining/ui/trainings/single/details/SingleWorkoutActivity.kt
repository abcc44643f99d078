/*
 * Hosts a single workout: it reads the Workout passed in the launch intent, shows its details
 * fragment, and swaps to a training session fragment on request. Callers build the launch intent
 * with createIntent, whose extra key getWorkoutFromIntent reads back; without that extra the
 * screen closes at once. Both fragments' back and close callbacks go to the normal back handling,
 * which leaves the session for the details screen.
 */
package pl.lanvovio.dietandtraining.ui.trainings.single.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import resources.ResIds
import toolbar.ToolbarUtils
import app.mvp.MvpActivity as BaseMvpActivity
import app.mvp.MvpView
import workoutdetails.WorkoutDetailsFragment
import workouts.Workout
import trainingsession.TrainingSessionFragment

class SingleWorkoutActivity : BaseMvpActivity<MvpView>(), WorkoutDetailsFragment.Companion.Listener, TrainingSessionFragment.Companion.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity)
        showHomeButton(true)
        ToolbarUtils.setupToolbar(this)
        val workout = getWorkoutFromIntent()
        if (workout != null) {
            showDetailsFragment(workout)
        } else {
            finish()
        }
    }

    private fun getWorkoutFromIntent() = intent.extras?.getParcelable<Workout>(EXTRA_WORKOUT)


    private fun showDetailsFragment(training: Workout) {
        val fragment = WorkoutDetailsFragment.newInstance(training)
        // This replace is not added to the back stack, so pressing back from the details screen
        // closes the activity.
        supportFragmentManager.beginTransaction().replace(ResIds.container, fragment).commit()
    }

    override fun showWorkoutFragment() {
        // The workout is read again from the intent rather than kept in a field; if it is absent,
        // the request does nothing.
        val workoutId = getWorkoutFromIntent()?.id ?: return
        val fragment = TrainingSessionFragment.newInstance(workoutId, false)
        // Adding this to the back stack lets back return to the details fragment, using the pop
        // animations.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.popEnter, AnimRes.popExit)
                .replace(ResIds.container, fragment)
                .addToBackStack(TrainingSessionFragment::class.java.name)
                .commit()
    }

    override fun onBackRequested() {
        onBackPressed()
    }

    override fun onCloseRequested() {
        onBackPressed()
    }

    companion object {
        private const val EXTRA_WORKOUT = "EXTRA_WORKOUT"

        fun createIntent(context: Context, training: Workout): Intent {
            val intent = Intent(context, SingleWorkoutActivity::class.java)
            intent.putExtra(EXTRA_WORKOUT, training)
            return intent
        }
    }
}
