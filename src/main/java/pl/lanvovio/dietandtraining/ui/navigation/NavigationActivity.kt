/*
 * Turns navigation requests, given as Screen subclasses, into fragment transactions or activity
 * launches. dispatchScreen matches the screen's type and passes it to a private opener. Most
 * openers build a fragment with its factory and hand it, with the screen, to navigateTo. Six
 * main-tab screens go to switchMainTab, and any screen not matched here falls back to the base
 * implementation. The mindfulness mini player and sub-content use their own containers, which this
 * class edits directly through supportFragmentManager, while the teaser details path loads its
 * data in lifecycleScope before it navigates.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.domain.LiveTeasersFlowUseCase
import pl.lanvovio.dietandtraining.R
import app.intent.LiveDetailsFragment
import app.live.player.StreamPlayerFragment
import app.main.BaseMainFragment
import app.main.MainTabsFragment
import app.mindfulness.details.MindfulnessAudioDetailsFragment
import app.network.EndpointPathsSingleton
import app.streams.ending.StreamFinishedFragment
import app.training.TrainingPlanFragment
import app.workout.WorkoutPreviewFragment
import app.workout.WorkoutWrapperFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import navigation.Navigator
import program.settings.BaseProgramSettingsFragment
import pl.lanvovio.dietandtraining.ui.mindfulness.player.MindfulnessPlayerActivity
import workout.settings.BaseWorkoutSettingsFragment
import webview.BaseWebViewFragment as WebViewDialog
import ui.mindfulness.player.MindfulnessMiniPlayerFragment
import dagger.android.AndroidInjection

@AndroidEntryPoint
class NavigationActivity : BaseNavigationActivity(), Navigator {

    /**
     * Assigned by the inject call in onCreate. Only loadEvnoTixDetailsScreen uses it: it calls it
     * with the screen's type and keeps only the first emitted value.
     */
    @Inject
    lateinit var observeEvnoTixUseCase: LiveTeasersFlowUseCase

    /**
     * Hook the base activity calls to build the tabbed main fragment; every argument is forwarded
     * unchanged to MainTabsFragment.create.
     */
    override fun createMainFragment(
        bundle: Bundle,
        date: String?,
        tab: String?,
        subscreen: String?,
        itemId: String?
    ): BaseMainFragment<*> = MainTabsFragment.create(
        bundle,
        date,
        tab,
        subscreen,
        itemId
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the lateinit use case is already assigned when the base
        // class's creation logic runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The progress indicator is switched on at every creation, including recreation from saved
        // state.
        setProgressVisible(true)
    }

    override fun dispatchScreen(screen: Screen) {
        // Branches are tried top to bottom and the first match wins. GroceryList does not navigate
        // directly: it re-enters this method with a WebViewWithEndpoint, which has no branch here,
        // so it ends in super.dispatchScreen.
        when (screen) {
            is ValtaRiaScreen -> dispatch(screen)
            is MindfulnessScreen.FullPlayer -> openFullPlayer(screen)
            is MindfulnessScreen.FullPlayerIfPossible -> openFullPlayerIfPossible(screen)
            is MindfulnessScreen.MiniPlayer -> openMiniPlayer(screen)
            is MindfulnessScreen.MiniPlayerClose -> removeMiniPlayer()
            is MindfulnessScreen.MindfulnessDetails -> openMindfulnessDetails(screen)
            is LiveScreen.StreamPlayer -> openStreamPlayer(screen)
            is LiveScreen.StreamEndedScreen -> openStreamEndedScreen(screen)
            is LiveScreen.LiveDetails -> openLiveDetails(screen)
            is LiveScreen.EvnoTixDetails -> loadEvnoTixDetailsScreen(screen)
            is DashboardScreen.Dashboard,
            is MindfulnessScreen.MindfulnessCategoryScreen,
            is TrainingScreen.SingleWorkouts,
            is ProfileScreen.MainProfileScreen,
            is DietScreen.MealPlan,
            is TrainingScreen.Programs -> switchMainTab(screen)
            is TrainingScreen.WorkoutDay -> openWorkoutDay(screen)
            is TrainingScreen.WorkoutPreview -> openWorkoutPreview(screen)
            is TrainingScreen.WorkoutDaySettings -> openWorkoutDaySettings(screen)
            is TrainingScreen.SingleWorkout -> openSingleWorkout(screen)
            is TrainingScreen.SingleWorkoutSettings -> openSingleWorkoutSettings(screen)
            is TrainingScreen.DashboardProgramDetails -> openDashboardProgramDetails(screen)
            is TrainingScreen.ProgramSettings -> openProgramSettings(screen)
            is DietScreen.GroceryList -> openShoppingList()

            else -> super.dispatchScreen(screen)
        }
    }

    /**
     * The shopping list is a web view built from an endpoint path. Since WebViewWithEndpoint sets
     * shouldAddToBackStack to false, the page is not pushed on the back stack; it slides up and
     * shows a cancel icon instead of back.
     */
    private fun openShoppingList() {
        dispatchScreen(
            Screen.WebViewWithEndpoint(
                endpoint = EndpointPathsSingleton.shoppingListPath(),
                title = getString(R.string.title_shopping_list),
                menuIcon = WebViewDialog.ModalMode.CANCEL,
                animation = Screen.Animation.SLIDE_UP
            )
        )
    }

    private fun openProgramSettings(screen: TrainingScreen.ProgramSettings) = navigateTo(
        BaseProgramSettingsFragment.createWithProgramId(programId = screen.programId),
        screen
    )

    private fun openSingleWorkout(screen: TrainingScreen.SingleWorkout) = navigateTo(
        WorkoutWrapperFragment.newInstanceForWorkout(screen.workout),
        screen
    )

    /**
     * Passing false for isRedirectedFromProgramSettings marks this entry as a direct open;
     * openWorkoutDaySettings passes the same flag.
     */
    private fun openSingleWorkoutSettings(screen: TrainingScreen.SingleWorkoutSettings) =
        navigateTo(
            BaseWorkoutSettingsFragment.newInstanceWithId(
                id = screen.workoutId,
                isRedirectedFromProgramSettings = false
            ),
            screen
        )

    private fun openWorkoutDay(screen: TrainingScreen.WorkoutDay) = navigateTo(
        WorkoutWrapperFragment.newInstanceForDate(screen.date),
        screen
    )

    private fun openWorkoutDaySettings(screen: TrainingScreen.WorkoutDaySettings) =
        navigateTo(
            BaseWorkoutSettingsFragment.newInstanceWithDate(
                date = screen.date,
                isRedirectedFromProgramSettings = false
            ),
            screen
        )

    /**
     * Does nothing when the container is empty. commit is asynchronous, so the removal may still
     * be pending when the caller's next statement runs.
     */
    private fun removeMiniPlayer() {
        supportFragmentManager.findFragmentById(R.id.fragment_mini_player)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * If no mini player is showing, the full player opens. Otherwise the request becomes a
     * MiniPlayer request, so openMiniPlayer minimizes the current player for the same item or
     * replaces it for a different one.
     */
    private fun openFullPlayerIfPossible(screen: MindfulnessScreen.FullPlayerIfPossible) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_mini_player)
        if (fragment !is MindfulnessMiniPlayerFragment) {
            openFullPlayer(screen = MindfulnessScreen.FullPlayer(model = screen.model))
        } else {
            openMiniPlayer(screen = MindfulnessScreen.MiniPlayer(screen.model))
        }
    }

    private fun openFullPlayer(screen: MindfulnessScreen.FullPlayer) {
        // The mini player is removed before the full-screen player activity starts, so the same
        // item is not left showing in the bottom container.
        removeMiniPlayer()
        startActivity(MindfulnessPlayerActivity.createIntent(this, screen.model))
    }

    private fun openLiveDetails(screen: LiveScreen.LiveDetails) {
        navigateTo(LiveDetailsFragment.newInstance(screen.liveStream), screen)
    }

    private fun loadEvnoTixDetailsScreen(screen: LiveScreen.EvnoTixDetails) {
        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed before the flow emits.
        lifecycleScope.launch {
            // firstOrNull gives null both when the flow completes without emitting and when its
            // first value is null; both cases lead to the stream-ended branch.
            val model = observeEvnoTixUseCase(screen.type).firstOrNull()
            // No teaser available anymore: show the stream-ended screen instead
            if (model == null) {
                // Nothing is known about the stream here, so only the title from the request is
                // passed on.
                val openFinishedStream = LiveScreen.StreamEndedScreen(null, screen.title)
                openStreamEndedScreen(openFinishedStream)
            } else {
                navigateTo(LiveDetailsFragment.newInstance(model), screen)
            }
        }
    }

    private fun openMindfulnessDetails(screen: MindfulnessScreen.MindfulnessDetails) {
        addSubContentFragment(
            fragment = MindfulnessAudioDetailsFragment.newInstance(screen.item),
            screen = screen
        )
    }

    /**
     * Adds the fragment only when the sub-content container is empty, so a second details request
     * is ignored while one is open. The screen's animation is applied first, and the transaction
     * goes on the back stack so that Back removes the fragment.
     */
    private fun addSubContentFragment(fragment: Fragment, screen: Screen) {
        val oldFragment = supportFragmentManager.findFragmentById(R.id.fcv_mindfulness_sub_content)
        if (oldFragment == null) {
            applyScreenAnimation(supportFragmentManager.beginTransaction(), screen.animation)
                .add(R.id.fcv_mindfulness_sub_content, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Three cases: no mini player yet, so one is added; a player showing another item or no item,
     * so it is replaced; or a player already showing this item, so it is only minimized.
     */
    private fun openMiniPlayer(screen: MindfulnessScreen.MiniPlayer) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_mini_player)
        if (fragment !is MindfulnessMiniPlayerFragment) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_mini_player,
                    MindfulnessMiniPlayerFragment.newInstance(
                        screen.model,
                        screen.toggleScreen
                    )
                ).commit()
        } else {
            val currentPosition = fragment.currentPosition
            val itemId = screen.model.id
            // Example: the player shows item "a" and the request is for "b", so it is replaced. If
            // the request is for "a", it is minimized. A null position always leads to
            // replacement.
            if (currentPosition == null || currentPosition != itemId) {
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNow()
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.fragment_mini_player,
                        MindfulnessMiniPlayerFragment.newInstance(
                            screen.model,
                            screen.toggleScreen
                        )
                    ).commit()
            } else {
                fragment.minimizePlayer()
            }
        }
    }

    private fun openStreamEndedScreen(stream: LiveScreen.StreamEndedScreen) {
        navigateTo(
            StreamFinishedFragment.newInstance(stream.stream, stream.title),
            stream
        )
    }

    private fun openStreamPlayer(stream: LiveScreen.StreamPlayer) {
        navigateTo(StreamPlayerFragment.newInstance(stream.liveStream), stream)
        // Fullscreen mode is turned on right after the player fragment is requested.
        enableFullscreenWithSystemBars()
    }

    private fun openWorkoutPreview(screen: TrainingScreen.WorkoutPreview) {
        navigateTo(
            WorkoutPreviewFragment.newInstance(screen.workout),
            screen
        )
    }

    private fun openDashboardProgramDetails(screen: TrainingScreen.DashboardProgramDetails) {
        navigateTo(TrainingPlanFragment.newInstance(screen.programId), screen)
    }
}
