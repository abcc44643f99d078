/*
 * Routes navigation from the trainings wrapper to live stream, EvnoTix, dashboard and workout
 * preview screens by launching ScreenChangeUseCase on the view's lifecycle scope. Access comes
 * from UserGatedPresenter: an account counts only with both training access and an active program.
 * Requests made while isReady is false are pushed onto pendingActions instead of running, except
 * the dashboard, which never waits. With no view attached, each navigation returns without doing
 * anything.
 */
package app.training

import app.access2.GetLoggedUserUseCase
import app.access2.GetUserAccessUseCase
import app.navigation2.ScreenChangeUseCase
import app.account.AccountManager
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.ui.navigation.DashboardScreen
import pl.lanvovio.dietandtraining.ui.navigation.LiveScreen
import pl.lanvovio.dietandtraining.ui.navigation.TrainingScreen
import app.training3.TrainingDay
import livestream.LiveStream

internal class TrainingsWrapperPresenter @Inject constructor(
    accountManager: AccountManager,
    getLoggedUser: GetLoggedUserUseCase,
    verifyUserAccess: GetUserAccessUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase,
) : UserGatedPresenter(
    accountManager,
    getLoggedUser,
    verifyUserAccess
) {

    override fun hasAccount(): Boolean = hasTrainingAccess() && hasActiveProgram()

    /**
     * A login shows the same picker state as a logout, by delegating to onUserLoggedOut.
     */
    override fun onUserLoggedIn() {
        onUserLoggedOut()
    }

    override fun onUserLoggedOut() {
        view?.showWorkoutPicker(false, null)
    }

    override fun openTrainingPlan() {
        // Uses showWorkoutPicker's default arguments, unlike the login paths, which pass false and
        // null.
        view?.showWorkoutPicker()
    }

    fun openLiveDetails(liveStream: LiveStream) {
        // Same run-now-or-queue logic as runOrQueue, written inline; the queued lambda keeps
        // liveStream.
        if (isReady) openLiveDetailsScreen(liveStream)
        else pendingActions.push { openLiveDetailsScreen(liveStream) }
    }

    fun openEvnoTix(trainingId: String?) {
        if (isReady) openEvnoTixScreen(trainingId)
        else pendingActions.push { openEvnoTixScreen(trainingId) }
    }

    fun openDashboard(date: LocalDate) {
        // Ignores isReady and never queues, so it can run before the presenter is ready.
        val scope = view?.lifecycleScope ?: return
        scope.launch {
            screenChangeUseCase(DashboardScreen.Dashboard(date))
        }
    }

    fun openWorkoutPreview(workout: TrainingDay) {
        runOrQueue {
            openWorkoutPreviewScreen(workout)
        }
    }

    private fun openEvnoTixScreen(trainingId: String?) {
        // The scope is read when the action runs, not when it was queued, so a queued action uses
        // the view attached at that time.
        val scope = view?.lifecycleScope ?: return
        scope.launch {
            val screen = LiveScreen.EvnoTixDetails(LiveStream.LiveStreamType.TRAINING, trainingId)
            screenChangeUseCase.invoke(screen)
        }
    }

    private fun openLiveDetailsScreen(liveStream: LiveStream) {
        val screen = LiveScreen.LiveDetails(liveStream)
        val scope = view?.lifecycleScope ?: return
        scope.launch {
            screenChangeUseCase.invoke(screen)
        }
    }

    private fun openWorkoutPreviewScreen(workout: TrainingDay) {
        // The screen is built before the view check, so it is created even when there is no view
        // to navigate with.
        val screen = TrainingScreen.WorkoutPreview(workout = workout)
        val scope = view?.lifecycleScope ?: return
        scope.launch {
            screenChangeUseCase.invoke(screen)
        }
    }

    // Runs the action right away when ready, otherwise queues it for later.
    private fun runOrQueue(action: () -> Unit) {
        if (isReady) action()
        else pendingActions.push(action)
    }
}
