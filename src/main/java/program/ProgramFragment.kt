/*
 * Shows one program's details and turns the presenter's decisions into navigation. It reads the
 * Program and a back-button flag from the arguments set by newInstance, hands the program to the
 * injected presenter, and asks it to load. The presenter then calls back through ProgramView to
 * show loading, the details and the button label. Screens of its own open in this fragment's
 * container on the back stack, while other targets go to the parent TrainingHostFragment.
 */
package program

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hide
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.training.TrainingHostFragment
import app.training2.TrainingProgramDetails
import app.training3.TrainingDay
import app.training4.Program
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import program.settings.BaseProgramSettingsFragment

/**
 * Details of one program: its weeks of workout days and the button that starts (or continues) it.
 * Navigation that leaves the program goes to the hosting trainings fragment.
 */
class ProgramFragment : MvpFragment<ProgramView>(R.layout.fragment_program), ProgramView {

    /**
     * Set in onAttach, so it is in place before onViewCreated uses it.
     */
    @Inject
    lateinit var presenter: ProgramPresenter

    /**
     * Null when the parent is not a TrainingHostFragment, and then the host calls below do
     * nothing.
     */
    private val trainingHost: TrainingHostFragment?
        get() = parentFragment as? TrainingHostFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach and before any view exists.
        BaseApplication.getComponentFrom(context)?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was created without newInstance's program argument.
        val program: Program = requireNotNull(requireArguments().getParcelable(EXTRA_PROGRAM))
        // The presenter gets the view and the program before loadScreen is called at the end of
        // this method.
        attachPresenter(presenter)
        presenter.setProgram(program)

        view.findViewById<ImageView>(R.id.toolbarIcon).apply {
            // The icon shows only when the caller asked for it; a tap pops this fragment off the
            // parent manager's back stack.
            if (requireArguments().getBoolean(EXTRA_SHOW_BACK)) {
                makeVisible()
                setOnClickListener { parentFragmentManager.popBackStack() }
            } else {
                hide()
            }
        }
        view.findViewById<Button>(R.id.action_button_program).setOnClickListener {
            // The click passes the program read above, and the presenter decides which of the open
            // or start callbacks follows.
            presenter.onProgramClicked(program)
        }
        presenter.loadScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun showLoading() {
        // view is null once the view is destroyed, so late calls do nothing.
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.makeVisible()
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.hide()
    }

    override fun showProgramDetails(details: TrainingProgramDetails, program: Program) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.toolbarTitle).text = program.name
        view.findViewById<TextView>(R.id.text_view_info).text = program.description
        view.findViewById<TextView>(R.id.workouts_count).text =
            getString(R.string.program_workouts, details.trainingDays.size.toString())
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // A new adapter is set on each call, and taps report the week and the day to the
            // presenter.
            adapter = ProgramWeekAdapter(details.days) { week, day -> presenter.onTrainingDayClicked(week, day) }
        }
    }

    override fun showStartTrainingLabel(text: Int) {
        view?.findViewById<Button>(R.id.action_button_program)?.setText(text)
    }

    override fun openAnnouncementForProgram() {
        trainingHost?.openAnnouncement()
    }

    override fun openAnnouncement(programId: Int) {
        openChild(BaseProgramSettingsFragment.createWithProgramId(programId))
    }

    override fun onProgramRemoveRequested(program: Program) {
        openChild(BaseProgramSettingsFragment.createWithProgram(program))
    }

    override fun onStartTrainingClick() {
        trainingHost?.openWorkoutPlanScreen()
    }

    override fun openPricing() {
        trainingHost?.openPricing()
    }

    override fun onWorkoutSelected(trainingDay: TrainingDay) {
        trainingHost?.onWorkoutClick(trainingDay)
    }

    override fun onProgramDetailsRequested(program: Program) {
        // The same screen opens again, this time with a back button.
        openChild(newInstance(program, true))
    }

    /** The next screen takes this one's place in the same container and comes back on back. */
    private fun openChild(fragment: Fragment) {
        // id is the container this fragment sits in, so the new screen replaces it there; the
        // class name tags both the fragment and its back stack entry.
        parentFragmentManager.beginTransaction()
            .replace(id, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    companion object {
        private const val EXTRA_PROGRAM = "extra-program"
        private const val EXTRA_SHOW_BACK = "extra-show-back"

        fun newInstance(program: Program, showBackButton: Boolean) = ProgramFragment().apply {
            arguments = bundleOf(EXTRA_PROGRAM to program, EXTRA_SHOW_BACK to showBackButton)
        }
    }
}
