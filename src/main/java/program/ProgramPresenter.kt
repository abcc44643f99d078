/*
 * Backs a training program screen: setProgram must run before loadScreen or any other method that
 * reads program, because program is lateinit. loadScreen draws an empty placeholder, then fetches
 * the full details asynchronously and keeps them in programDetails, which onTrainingDayClicked
 * indexes into later. Selection is read from the stored selected-program id in preferences.
 * Together with afterLastTraining, which the CheckLastDayPassed callback fills in, that id decides
 * both the button label and which screen onProgramClicked opens. Each user action reports an event
 * through trackEventDefault.
 */
package program

import javax.inject.Inject
import app.account.AccountManager
import app.diet.graphql.DatePatterns
import app.diet.graphql.StringIds
import app.mapper.TrainingRepository
import app.mvp.BasePresenter
import app.belritra.PreferencesStore
import app.training4.Program
import app.training.AlternativeProgramEvent
import app.training.TrainingRoutes
import app.training.submit.CheckLastDayPassed
import app.training2.TrainingProgramDetails

class ProgramPresenter @Inject constructor(
    private val trainingsDataService: TrainingRepository,
    private val preferences: PreferencesStore,
    private val accountManager: AccountManager,
    private val checkIfAfterLastTraining: CheckLastDayPassed
) : BasePresenter<ProgramView>() {
    /**
     * Set only by setProgram; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var program: Program
    /**
     * Assigned only when fetchWorkout succeeds, so a day click before that throws.
     */
    private lateinit var programDetails: TrainingProgramDetails
    /**
     * Changes only in the CheckLastDayPassed callback, which runs only while this program is the
     * selected one.
     */
    private var afterLastTraining = false

    private fun loadProgramDetails() {
        view?.showLoading()
        // The subscription is handed to addDisposable. On error, only the spinner is hidden and
        // the placeholder details stay on screen.
        addDisposable(
            trainingsDataService.fetchWorkout(
                program.id,
                onNext = {
                    programDetails = it
                    view?.showProgramDetails(it, program)
                    view?.hideLoading()
                },
                onError = { view?.hideLoading() }
            )
        )
    }

    private fun isProgramSelected(id: Int): Boolean {
        // Requires a stored value, so with nothing saved every id counts as not selected.
        return preferences.contains("pref-program-selected-id") && id == preferences.getInt("pref-program-selected-id", -1)
    }

    private fun isOtherProgramSelected(id: Int): Boolean {
        // The contains guard matters here: with no stored value, getInt returns -1, and id 5 would
        // otherwise count as another program being selected.
        return preferences.contains("pref-program-selected-id") && id != preferences.getInt("pref-program-selected-id", -1)
    }

    // -1 marks that no program has been selected yet
    private fun hasNoSelectedProgram(): Boolean {
        return preferences.getInt("pref-program-selected-id", -1) == -1
    }

    private fun trackProgramView() {
        trackEventDefault(TrainingRoutes.TrainingIdScreen(program.id))
    }

    private fun checkAfterLastTraining() {
        // Only the selected program is checked for being past its last day. Any other program gets
        // its label straight away from the current afterLastTraining.
        if (isProgramSelected(program.id)) {
            checkIfAfterLastTraining.invoke {
                afterLastTraining = it
                updateTrainingButton()
            }
        } else {
            updateTrainingButton()
        }
    }

    // The selected program still in progress gets a different button label than any other program
    private fun updateTrainingButton() {
        val text = if (isProgramSelected(program.id) && !afterLastTraining)
            StringIds.programInProgressLabel
        else
            StringIds.programStartLabel
        view?.showStartTrainingLabel(text)
    }

    fun onProgramClicked(program: Program) {
        trackEventDefault(TrainingRoutes.TrainingIdDetailsScreen(program.id))
        // Branches are tried in order: access gate first, then no selection or finished program,
        // then another program in progress. For example, stored id 3, clicked id 7, access granted
        // and afterLastTraining false leads to openAnnouncement(7).
        when {
            // A hasWorkoutAccess value of 0 counts as having no access, but only when
            // requiresWorkoutAccess is true.
            DatePatterns.requiresWorkoutAccess() && accountManager.getAccount().hasWorkoutAccess == 0 ->
                view?.openAnnouncementForProgram()
            (hasNoSelectedProgram() || afterLastTraining) -> view?.onProgramRemoveRequested(program)
            isOtherProgramSelected(program.id) -> view?.openAnnouncement(program.id)
            else -> view?.onStartTrainingClick()
        }
    }

    fun setProgram(program: Program) {
        this.program = program
    }

    fun onStop() {

    }

    fun openProgramList() {
        view?.openPricing()
    }

    fun onTrainingDayClicked(positionWeek: Int, day: Int) {
        // Both indexes are zero-based, first into the weeks and then into that week's days.
        // Tracking adds one, so week index 0 is reported as week 1.
        val trainingDay = programDetails.days[positionWeek].days[day]
        trackEventDefault(TrainingRoutes.TrainingWeekDayScreen(program.id, positionWeek + 1, trainingDay.trainingId))
        view?.onWorkoutSelected(trainingDay)
    }

    fun trackDaySelected(position: Int) {
        trackEventDefault(TrainingRoutes.TrainingWeekScreen(program.id, position + 1))
    }

    fun switchProgram(program: Program) {
        // The event pairs the current program's id with the requested one; this.program itself is
        // not replaced here.
        trackEventDefault(AlternativeProgramEvent(this.program.id, program.id))
        view?.onProgramDetailsRequested(program)
    }

    fun loadScreen() {
        // Shown at once so the view has content while loadProgramDetails fetches the real data.
        val programDetails = TrainingProgramDetails(emptyList(), 1, emptyList())
        view?.showProgramDetails(programDetails, program)
        loadProgramDetails()
        checkAfterLastTraining()
        trackProgramView()
    }

    fun showProgram() {
        view?.onProgramRemoveRequested(program)
    }
}
