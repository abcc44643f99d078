/*
 * Gates training navigation on the logged-in user. init and onResume subscribe to
 * GetLoggedUserUseCase unless loading is disabled or the presenter is already ready. When the user
 * resolves, the presenter calls onUserLoggedIn (unless already handled) or onUserLoggedOut, then
 * marks itself ready. Navigation requested earlier is queued in pendingActions and drained only
 * when an account exists. Subclasses supply the account check and the reactions, and navigation
 * reaches the nullable view.
 */
package app.training

import app.access2.GetLoggedUserUseCase
import app.access2.GetUserAccessUseCase
import app.account.AccountManager
import app.diet.graphql.DatePatterns
import app.mvp.BasePresenter
import app.trainings.sections.SectionType
import pl.lanvovio.dietandtraining.core.model.User
import app.training4.Program
import java.time.LocalDate
import java.util.LinkedList

abstract class UserGatedPresenter(private val accountManager: AccountManager,
                                  private val getLoggedUser: GetLoggedUserUseCase,
                                  private val verifyUserAccess: GetUserAccessUseCase) : BasePresenter<TrainingNavigable>() {

    /**
     * Read from accountManager on every access, so it reflects whatever user the manager holds at
     * that moment.
     */
    private val currentUser: User?
        get() = accountManager.user

    /**
     * Because this is a getter, each access builds a fresh chain. Subscribing shows progress and
     * content, each emitted user hides progress, and an error is handed to onUserLoadError.
     */
    private val loadUserObservable
        get() = getLoggedUser(Unit).doOnSubscribe { showLoadStarted() }.doOnNext(::onUserLoaded).doOnError(::onUserLoadError)

    // Navigation requested before the user is resolved; run once it is.
    protected val pendingActions = LinkedList<() -> Unit>()

    abstract fun openTrainingPlan()
    abstract fun onUserLoggedIn()
    abstract fun onUserLoggedOut()
    abstract fun hasAccount(): Boolean

    /**
     * Guards onUserLoggedIn against repeating; init can preset it.
     */
    private var loggedInHandled: Boolean = false
    /**
     * Becomes true after the first resolution, or immediately when loading is skipped. Being
     * private and only ever set to true, it never returns to false.
     */
    private var ready: Boolean = false
    private var loadOnResume: Boolean = true

    protected val isReady get() = ready


    protected fun hasTrainingAccess(): Boolean {
        return verifyUserAccess.execute().hasTrainingAccess
    }

    protected fun hasActiveProgram(): Boolean {
        val user = currentUser
        // True only when a user is cached and that user's workout has a programId; a null workout
        // counts as no program.
        return user != null && user.workout?.programId != null
    }

    private fun showLoadStarted() {
        view?.showProgress()
        view?.showContent()
    }

    private fun onUserLoaded(user: User) {
        view?.hideProgress()
    }

    private fun onUserLoadError(e: Throwable) {
        // A failed load is reported as an error only when no user is cached. With a cached user,
        // the presenter resolves as if loading had succeeded.
        if (currentUser == null) {
            handleError(e)
        } else {
            onUserResolved()
        }
    }

    fun refreshUser() {
        // On success this path only hides progress and never calls onUserResolved. A refresh
        // therefore neither drains pending actions nor triggers the login callbacks, unless it
        // fails while a user is cached.
        addDisposable(loadUserObservable.subscribe())
    }

    private fun onUserResolved() {
        if (hasAccount()) {
            if (!loggedInHandled) {
                onUserLoggedIn()
                loggedInHandled = true
            }
            // push adds at the head and poll takes from the head, so queued actions run newest
            // first. Actions queued during the loop also run before it ends.
            while (pendingActions.isNotEmpty()) {
                pendingActions.poll()?.invoke()
            }
        } else {
            // In the logged-out case, queued actions stay in the list. ready still becomes true
            // below, so later navigation bypasses the queue.
            onUserLoggedOut()
        }
        // ready is set only after the callbacks and the drain. Navigation triggered inside
        // onUserLoggedIn is therefore queued and then drained by the loop.
        ready = true
    }

    private fun loadUserIfNeeded() {
        // init(false, true) on a fresh presenter loads the user. init(x, false) skips the load and
        // sets ready directly, so neither login callback runs on that path. Once ready is true,
        // onResume never reloads.
        val load = loadOnResume && !ready
        if (load) {
            addDisposable(loadUserObservable.subscribe(::onUserReady))
        } else {
            ready = true
        }
    }


    fun init(
            loggedInHandled: Boolean,
            refreshOnResume: Boolean
    ) {
        this.loggedInHandled = loggedInHandled
        // Must be set before loadUserIfNeeded, which reads loadOnResume.
        this.loadOnResume = refreshOnResume
        loadUserIfNeeded()
    }

    private fun onUserReady(user: User) {
        onUserResolved()
    }

    fun onResume() {
        loadUserIfNeeded()
    }

    fun onTrainingClick() {
        // Access is checked synchronously through execute(). Without access,
        // DatePatterns.isAnnouncementEnabled picks between the announcement and the pricing
        // screen.
        if (hasTrainingAccess()) {
            openTrainingPlan()
        } else {
            if (DatePatterns.isAnnouncementEnabled()) {
                view?.openAnnouncement()
            } else {
                view?.openPricing()
            }
        }
    }


    fun openProgram(program: Program) {
        view?.openProgramDetails(program)
    }

    fun openPrograms() {
        // This ready-or-queue pattern repeats in openSubscreen, openDate and openTraining. Before
        // the first resolution, the view call is deferred as a lambda that captures its arguments.
        if (ready) {
            view?.showWorkoutPicker(true, SectionType.PROGRAMS)
        } else {
            pendingActions.push {
                view?.showWorkoutPicker(true, SectionType.PROGRAMS)
            }
        }
    }

    fun openSubscreen(subscreen: String, argument: String?) {
        if (ready) {
            view?.openSubScreen(subscreen, argument)
        } else {
            pendingActions.push {
                view?.openSubScreen(subscreen, argument)
            }
        }
    }

    fun onRetry() {
        // Retry opens the calendar on the view; it does not restart the user load.
        view?.openCalendar()
    }

    fun openDate(date: LocalDate) {
        if (ready) {
            view?.openWorkoutPlanScreen(date = date)
        } else {
            pendingActions.push {
                view?.openWorkoutPlanScreen(date = date)
            }
        }
    }

    fun openTrainingById(trainingId: Int) {
        // The public entry point delegates to the private method, which applies the ready-or-queue
        // rule.
        openTraining(trainingId)
    }
    private fun openTraining(trainingId: Int) {
        if (ready) {
            view?.openWorkoutSummary(trainingId)
        } else {
            pendingActions.push {
                view?.openWorkoutSummary(trainingId)
            }
        }
    }

    fun showError() {
        view?.openPricing()
    }
    fun showContent() {
        view?.openProgramPicker()
        // trackEvent is not routed through view?, so the home screen event is sent even when no
        // view is attached.
        trackEvent(TrainingRoutes.TrainingsHomeScreen)
    }

}
