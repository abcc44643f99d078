/*
 * Hosts the workout settings fragment under a toolbar that shows a title and a close icon, which
 * finishes the activity. On first creation only, an optional date extra chooses the fragment: a
 * null or empty date gives the dateless variant, and any other string gives the dated one.
 * Progress visibility follows a tablet resource flag. createIntent writes the key "extra-date"
 * that onCreate reads, which differs from the player's "extra_date".
 */
package pl.lanvovio.dietandtraining.ui.player.settings.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.extensions.makeVisible
import app.mvp.MvpActivity
import app.mvp.MvpView
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import databinding.ActivityWorkoutSettingsBinding
import workout.settings.BaseWorkoutSettingsFragment

abstract class BaseWorkoutSettingsActivity : MvpActivity<MvpView>() {
    private lateinit var binding: ActivityWorkoutSettingsBinding

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponentOf(activityContext)?.inject(this)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_workout_settings
        )

        binding.toolbarLayout.toolbarTitle.setText(R.string.workoutSettingsTitle)
        binding.toolbarLayout.toolbarIcon.makeVisible()
        binding.toolbarLayout.toolbarIcon.setOnClickListener { view: View -> onCloseClicked(view) }

        this.enableFullscreenWithSystemBars()
        // Progress is shown on phones and hidden where the isTablet resource is true.
        setProgressVisible(!resources.getBoolean(R.bool.isTablet))

        // The fragment is built only on first creation, and after recreation the restored fragment
        // stays in place.
        if (savedInstanceState == null) {
            val date = intent.getStringExtra("extra-date")
            // For example, "" and null both give newInstance(true), while any non-empty string,
            // even blank spaces, gives the dated fragment.
            val fragment = if (date == null || date.isEmpty()) {
                BaseWorkoutSettingsFragment.newInstance(true)
            } else {
                BaseWorkoutSettingsFragment.newInstanceWithDate(date, true)
            }
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer, fragment
                )
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context?, date: String?): Intent {
            // The intent always targets the concrete WorkoutSettingsActivity. A null date is
            // stored as-is and read back as null, which selects the dateless fragment.
            val singleIntent = Intent(context, WorkoutSettingsActivity::class.java)
            singleIntent.putExtra("extra-date", date)
            return singleIntent
        }
    }
}
