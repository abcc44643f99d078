/*
 * Keeps the screen on during playback and decides, when the fragment reports a changed exercise
 * date, whether to show the workout-interrupted fragment or close. Each training day id is stored
 * in a preference string set the first time the interrupted screen is shown for it. Later changes
 * for the same day therefore finish the activity instead. The check and the save share one
 * preference key.
 */
package pl.lanvovio.dietandtraining.ui.player.container

import android.os.Bundle
import android.view.WindowManager
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import app.belritra.PreferencesStore
import talbero.BaseWorkoutInterruptedFragment
import talbero.BaseWorkoutInterruptedFragment.Callbacks.WorkoutInterruptedListener

class PlayerActivity : BasePlayerActivity(),
    WorkoutInterruptedListener {
    @Inject
    lateinit var preferences: PreferencesStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the lateinit preferences are read in the
        // fragment callbacks.
        BaseApplication.getComponentOf(activityContext)?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onExerciseDateChanged(id: Int, trainingDayId: Int, date: String) {
        // Worked example: with ready true and day 7 not yet stored, "7" is saved and the
        // interrupted fragment is shown. A second change for day 7 then finishes the activity, and
        // so does any change before an exercise is selected.
        if (ready && !isTrainingInterrupted(trainingDayId)) {
            saveInterruptReason(trainingDayId)
            showTrainingFragment(id, trainingDayId, date)
        } else {
            finish()
        }
    }

    override fun setupScreen() {
        hideProgress()
        setProgressVisible(false)
        // The flag keeps the display on while this window is visible, and adding it again on each
        // resume changes nothing.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun isTrainingInterrupted(trainingDayId: Int): Boolean {
        // Day ids are stored as decimal strings, so the int is converted before the lookup.
        val result =
            preferences.getStringSet("pref_training_interrupt_reason", mutableSetOf()).contains(
                trainingDayId.toString()
            )
        return result
    }

    fun saveInterruptReason(trainingDayId: Int) {
        val currentInterruptedTrainings =
            preferences.getStringSet("pref_training_interrupt_reason", mutableSetOf())
        // The set is copied before adding, so the set returned by the store is not changed in
        // place. A duplicate id leaves the copy unchanged.
        val updateInterruptedTrainings = currentInterruptedTrainings.toMutableSet()
        updateInterruptedTrainings.add(trainingDayId.toString())
        preferences.putStringSet(
            "pref_training_interrupt_reason",
            updateInterruptedTrainings
        )
    }

    fun showTrainingFragment(id: Int, trainingDayId: Int, date: String) {
        // This replaces the player fragment in the same container, so back presses then go to the
        // new fragment.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer, BaseWorkoutInterruptedFragment.createArguments(
                    id, trainingDayId, date
                )
            )
            .commit()
    }

    override fun onInterrupted() {
        // It finishes without setting a result here.
        finish()
    }
}
