/*
 * Opens the training section at a route chosen from the requested screen name, filling path and
 * query arguments from the launch bundle. The two settings routes are first combined with the
 * activity's intent and only then formatted. Screen names it does not recognize fall back to the
 * base activity's resolution. On creation, it passes the start destination to the view model
 * inside the view model's scope.
 */
package pl.lanvovio.dietandtraining.trainings.mobile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import base.mvvm.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.domain.navigation.FavoritesScreen
import pl.lanvovio.dietandtraining.domain.navigation.FilteredProgramsScreen
import pl.lanvovio.dietandtraining.domain.navigation.FiltersScreen
import pl.lanvovio.dietandtraining.domain.navigation.OnDemandDetailsScreen
import pl.lanvovio.dietandtraining.domain.navigation.ProgramDetailsScreen
import pl.lanvovio.dietandtraining.domain.navigation.ProgramSearchScreen
import pl.lanvovio.dietandtraining.domain.navigation.WorkoutDetailsScreen
import pl.lanvovio.dietandtraining.domain.navigation.ZalsaRexScreen
import routing.RouteFormatter
import training.TrainingViewModel
import trainingroutes.TrainingRoutes

@AndroidEntryPoint
class TrainingActivity : BaseActivity() {
    /**
     * The view model is created lazily on first access and is scoped to this activity.
     */
    private val viewModel by viewModels<TrainingViewModel>()

    // Maps the requested screen's simple class name to a route, filling in its arguments from params.
    override fun resolveDestination(
        params: Bundle,
        screenName: String?,
    ): String =
        when (screenName) {
            // Matching uses each class's simpleName, so renaming a screen class changes the string
            // callers must send. The two settings screens match fixed strings instead.
            FiltersScreen::class.simpleName -> TrainingRoutes.filters.path
            FilteredProgramsScreen::class.simpleName -> TrainingRoutes.filteredPrograms.path
            // A missing favorites type passes null as the path argument.
            FavoritesScreen::class.simpleName ->
                RouteFormatter.format(
                    TrainingRoutes.favorites,
                    arrayOf<Any?>(params.getString("extra_favorites_type")),
                )
            // getInt returns 0 for an absent key, so a missing program id becomes 0 in the path.
            ProgramDetailsScreen::class.simpleName ->
                RouteFormatter.format(
                    TrainingRoutes.programDetails,
                    arrayOf<Any?>(params.getInt("extra_program_id")),
                )
            // For example, a bundle holding only extra_workout_id=12 gives path argument 12,
            // workoutDetailsDate 0, programId 0, userWorkoutId 0, forceClone true and
            // workoutDetailsViewerCanStart -1. Only the viewer flag defaults to -1 rather than 0.
            WorkoutDetailsScreen::class.simpleName ->
                RouteFormatter.formatWithQuery(
                    TrainingRoutes.workoutDetails,
                    arrayOf<Any?>(params.getInt("extra_workout_id")),
                    mapOf(
                        "workoutDetailsDate" to params.getLong("extra_workout_date"),
                        "programId" to params.getInt("extra_program_id"),
                        "userWorkoutId" to params.getInt("extra_user_workout_id"),
                        "forceClone" to true,
                        "workoutDetailsViewerCanStart" to params.getInt("extra_viewer_can_start", -1),
                    ),
                )
            // A missing search query passes null for programSearchQuery.
            ProgramSearchScreen::class.simpleName ->
                RouteFormatter.formatWithQuery(
                    TrainingRoutes.programSearch,
                    emptyArray<Any?>(),
                    mapOf("programSearchQuery" to params.getString("extra_search_query")),
                )
            // A missing on-demand id becomes 0 in the path.
            OnDemandDetailsScreen::class.simpleName ->
                RouteFormatter.format(
                    TrainingRoutes.onDemandDetails,
                    arrayOf<Any?>(params.getInt("extra_on_demand_id")),
                )
            // The five path arguments are positional and must match the order the zalsaRex
            // route expects. A missing logged volume becomes 0.0.
            ZalsaRexScreen::class.simpleName ->
                RouteFormatter.formatWithQuery(
                    TrainingRoutes.zalsaRex,
                    arrayOf<Any?>(
                        params.getInt("extra_workout_id"),
                        params.getInt("extra_exercise_count"),
                        params.getInt("extra_energy_expenditure"),
                        params.getInt("extra_exercise_duration"),
                        params.getString("extra_workout_type"),
                    ),
                    mapOf("zalsaRexLoggedVolumeKey" to params.getFloat("extra_logged_volume")),
                )
            "WorkoutNotificationsSettingsScreen" ->
                RouteFormatter.format(
                    RouteFormatter.withIntent(TrainingRoutes.workoutNotificationsSettings, intent),
                    emptyArray<Any?>(),
                )
            "ProgramSettingsScreen" ->
                RouteFormatter.formatWithQuery(
                    RouteFormatter.withIntent(TrainingRoutes.programSettings, intent),
                    arrayOf<Any?>(params.getInt("extra_program_id")),
                    mapOf("userProgramSettingsId" to params.getInt("extra_user_program_id")),
                )
            else -> super.resolveDestination(params, screenName)
        }

    /**
     * This runs on every creation, including recreation after a configuration change. The same
     * retained view model may therefore receive onDestinationOpened more than once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val trainingViewModel = viewModel
        // The destination is computed once, before the coroutine starts.
        val destination = startDestination()
        // The coroutine lives in viewModelScope, so it is cancelled only when the view model is
        // cleared, not when the activity is destroyed.
        trainingViewModel.viewModelScope.launch {
            trainingViewModel.onDestinationOpened(destination)
        }
    }
}
