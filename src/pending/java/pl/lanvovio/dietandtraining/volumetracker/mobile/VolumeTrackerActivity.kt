/*
 * Sets up dependency injection for this activity and turns screen class names into deeplink
 * strings for its base class. The component manager is created lazily under a lock, and injection
 * runs once, when a context first becomes available. onCreate hands the saved-state holder its
 * creation extras, and onDestroy clears it. Each known screen adapts a VolumeTrackerDeeplinks
 * pattern to the current intent and fills it from the bundle: path arguments in array order, plus
 * named values for some screens. Unknown class names go to the base class.
 */
package pl.lanvovio.dietandtraining.volumetracker.mobile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseScreenActivity
import deeplinkpatterns.adaptToIntent
import deeplinkpatterns.buildDeeplink
import deeplinkpatterns.buildDeeplinkPath
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import pl.lanvovio.dietandtraining.domain.navigation.VolumeTrackerExerciseListScreen
import pl.lanvovio.dietandtraining.domain.navigation.VolumeTrackerHistoryScreen
import pl.lanvovio.dietandtraining.domain.navigation.VolumeTrackerScreen
import pl.lanvovio.dietandtraining.domain.navigation.VolumeTrackerSummaryScreen
import volumetracker.VolumeTrackerDeeplinks
import dagger.hilt.android.internal.managers.ActivityComponentManager

class VolumeTrackerActivity : BaseScreenActivity(), GeneratedComponentManagerHolder {

    /** Set up in [onCreate] and released in [onDestroy]. */
    private var activityComponent: SavedStateHandleHolder? = null

    /** Lazily created component manager for this activity. */
    @Volatile private var activityComponentManager: ActivityComponentManager? = null

    /** Lock for setting up [activityComponentManager]. */
    private val componentManagerLock = Any()

    /** Whether dependencies have already been injected. */
    private var injected = false

    init {
        // Injects dependencies once a context is available.
        addOnContextAvailableListener {
            // The flag keeps inject from running again if the listener fires more than once.
            if (!injected) {
                injected = true
                (generatedComponent() as VolumeTrackerActivityInjector).inject(this)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Returns a reference to a memoizing [ActivityComponentManager]. */
    override fun componentManager(): ActivityComponentManager {
        // If there is no component manager assigned at this point (null), create it.
        return activityComponentManager ?: synchronized(componentManagerLock) {
            // The lock-free read covers the common case; the second check inside the lock lets
            // only one thread create the manager.
            activityComponentManager ?: ActivityComponentManager(this).also { activityComponentManager = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The holder is read only after super.onCreate; an invalid holder is given the activity's
        // view-model creation extras.
        activityComponent = componentManager().savedStateHandleHolder
        if (activityComponent!!.isInvalid) {
            activityComponent!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers a destroy that happens without onCreate having set the holder.
        if (activityComponent != null) {
            activityComponent!!.clear()
        }
    }

    override fun buildScreenDeeplink(params: Bundle, screenClassName: String?): String {

        return when (screenClassName) {
            // The path arguments go in this order: execution ID, group ID, template ID, unique ID.
            // Bundle getters return 0, 0L or null for missing keys, and those values go into the
            // deeplink.
            VolumeTrackerScreen::class.qualifiedName -> {
                val deeplink = adaptToIntent(VolumeTrackerDeeplinks.volumeTracker, intent)
                buildDeeplink(
                    deeplink,
                    arrayOf<Any?>(
                        params.getInt("extra_workout_execution_id"),
                        params.getInt("extra_exercise_group_id"),
                        params.getString("extra_exercise_template_id"),
                        params.getString("extra_exercise_unique_id")
                    ),
                    mapOf(
                        "programId" to params.getInt("extra_history_program_id_key"),
                        "workoutId" to params.getInt("extra_workout_id_key"),
                        "exerciseId" to params.getInt("extra_exercise_id_key"),
                        "workoutDate" to params.getLong("extra_exercise_workout_date_key")
                    )
                )
            }

            // This screen takes only path arguments, execution ID then force-confirmation flag,
            // and has no named values.
            VolumeTrackerSummaryScreen::class.qualifiedName -> buildDeeplinkPath(
                adaptToIntent(VolumeTrackerDeeplinks.summary, intent),
                arrayOf<Any?>(
                    params.getInt("extra_workout_execution_id"),
                    params.getBoolean("extra_force_confirmation")
                )
            )

            // The template ID is the only path argument; the three history IDs go in as named
            // values.
            VolumeTrackerHistoryScreen::class.qualifiedName -> {
                val deeplink = adaptToIntent(VolumeTrackerDeeplinks.history, intent)
                buildDeeplink(
                    deeplink,
                    arrayOf<Any?>(params.getString("extra_history_template_id_key")),
                    mapOf(
                        "historyProgramIdKey" to params.getInt("extra_history_program_id_key"),
                        "historyWorkoutIdKey" to params.getInt("extra_history_workout_id_key"),
                        "historyExerciseIdKey" to params.getInt("extra_history_exercise_id_key")
                    )
                )
            }

            // This screen uses the raw pattern path, neither adapted to the intent nor filled from
            // params.
            VolumeTrackerExerciseListScreen::class.qualifiedName -> VolumeTrackerDeeplinks.exerciseList.path

            else -> super.buildScreenDeeplink(params, screenClassName)
        }
    }
}
