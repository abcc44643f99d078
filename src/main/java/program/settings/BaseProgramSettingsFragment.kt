/*
 * Drives the program settings screen as the view side of ProgramSettingsPresenter. onCreate
 * injects the dependencies and picks up an optional parent listener. onViewCreated then attaches
 * the presenter, builds the day rows, wires the clicks and loads the program, and only after that
 * calls presenter.initialize(). The presenter drives buttons, progress, errors, the date picker
 * and the intensity and Spotify controls through the ProgramSettingsView methods, and reads the
 * user's choices back through selectedDays, getIntensityIndex and the switch state. Outcomes go to
 * the parent listener when one exists. Subclasses supply the toolbar.
 */
package program.settings

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentProgramSettingsBinding
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.extensions.hide
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.belritra.PreferencesStore
import app.program.FetchProgramUseCase
import app.training4.Program
import app.viewbinding.fragmentViewBinding
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pl.lanvovio.dietandtraining.ui.reminders.popup.RemindersPopupActivity
import ui.trainings.list.ProgramsViewModel
import java.util.Calendar
import javax.inject.Inject

/**
 * Also receives date picks from DatePickerDialog and day-row changes from SelectionRowBuilder, and
 * forwards both to the presenter.
 */
abstract class BaseProgramSettingsFragment :
    MvpFragment<ProgramSettingsView>(LayoutIds.PROGRAM_SETTINGS),
    ProgramSettingsView,
    DatePickerDialog.OnDateSetListener,
    SelectionRowBuilder.DayClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated touches presenter or the use case. If no
        // component is found, the lateinit fields stay unset and their first access throws.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        attachListener()
    }

    private fun attachListener() {
        // Only a parent fragment that implements ProgramSettingsListener is kept. Any other
        // parent, or none, leaves listener null, so the ?. callbacks do nothing.
        listener = parentFragment as? ProgramSettingsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Inject
    lateinit var tracker: PreferencesStore

    @Inject
    lateinit var presenter: ProgramSettingsPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var getProgramMetadataUseCase: FetchProgramUseCase

    private var listener: ProgramSettingsListener? = null
    protected val binding: FragmentProgramSettingsBinding by fragmentViewBinding(FragmentProgramSettingsBinding::bind)
    /**
     * Scoped to the activity, so the program selected here reaches other fragments that share this
     * ViewModel; the lazy factory lookup is safe because it is read only after injection.
     */
    private val viewModel: ProgramsViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the presenter is attached and the rows and clicks are set up before
        // initProgram, whose callback calls initialize().
        attachPresenter(presenter)
        setupDaysSelector()
        setupClickListeners()

        initProgram {
            presenter.initialize()
        }
    }

    fun onBackClicked() {
        presenter.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results, such as the one from the pricing screen started with PRICING_REQUEST_CODE, are
        // also passed on to the parent fragment.
        parentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupDaysSelector() {
        setupToolbar()
        val context = requireContext()
        val daysContainer = binding.llDays
        SelectionRowBuilder.addDayRows(context, daysContainer, layoutInflater, this)
        // The intensity toggle starts checked until the presenter calls setIntensityChecked.
        binding.container.intensityToggle.isChecked = true
    }

    protected abstract fun setupToolbar()

    private fun setupClickListeners() {
        binding.dateInput.editText?.setOnClickListener { presenter.onStartClicked() }
        binding.btStartTraining.setOnClickListener { presenter.onContinueClicked() }
        binding.btBuyProgram.setOnClickListener { presenter.onBackPressed() }
    }

    private fun initProgram(onLoaded: () -> Unit) {
        // Captured once, so the coroutine below and the synchronous branch bind the same binding
        // object.
        val binding = binding

        // Without an attached activity nothing is loaded, and onLoaded never runs.
        activity ?: return

        // -1 marks a missing id; only ids of 0 or more trigger a fetch.
        val programId = requireArguments().getInt(PROGRAM_ID, -1)

        if (programId >= 0) {
            // The fetch is tied to the view lifecycle and is cancelled with the view. A failed or
            // null result binds nothing and never calls initialize().
            viewLifecycleOwner.lifecycleScope.launch {
                getProgramMetadataUseCase(programId).getOrNull()
                    ?.let { program ->
                        presenter.currentProgram = program
                        binding.bindProgram(program)
                        onLoaded()
                    }
            }
        }

        // Each factory sets only one of the two keys, so normally one branch runs; this one binds
        // synchronously from the parcelable without a fetch.
        val trainingProgramMetadata: Program? = requireArguments().getParcelable(PROGRAM)
        if (trainingProgramMetadata != null) {
            presenter.currentProgram = trainingProgramMetadata
            binding.bindProgram(trainingProgramMetadata)
            onLoaded()
        }
    }

    /** The program's name heads the screen. */
    private fun FragmentProgramSettingsBinding.bindProgram(program: Program) {
        toolbarLayout.title.text = program.name
    }

    /**
     * Counts every child, checkable or not, when returning the position. For example, three rows
     * with only index 2 checked return 2, and none checked falls back to 0.
     */
    private fun ViewGroup.getCheckedIndex(): Int {
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child is CheckableFrameLayout && child.isChecked) {
                return i
            }
        }

        return 0
    }

    /**
     * Checks the checkable child at selectedIndex and unchecks every other one; an out-of-range
     * index leaves all of them unchecked.
     */
    private fun ViewGroup.setIntensitySelection(selectedIndex: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is CheckableFrameLayout) {
                child.isChecked = selectedIndex == i
            }
        }
    }

    private fun popBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * The program goes into the shared ViewModel before the start date is reported.
     */
    override fun showActiveProgramWarning(program: Program, startDate: String) {
        viewModel.selectActiveProgram(program)
        // Without a parent listener the fragment simply leaves the back stack.
        listener?.onStartDateSelected(startDate) ?: popBack()
    }

    override fun showSpotifyMessage() {
        showMessage(getString(StringIds.SPOTIFY_PROGRESS))
    }

    override fun notifyCancel() {
        listener?.onCancel()
    }

    override fun showSnackbarError() {
        Snackbar.make(requireView(), StringIds.GENERIC_ERROR, Snackbar.LENGTH_SHORT).show()
    }

    override fun showStartButtonOnly() {
        binding.btStartTraining.makeVisible()
        binding.btBuyProgram.hide()
    }

    override fun hideProgressBar() {
        binding.progressBar.hide()
    }

    override fun setSwitchChecked(checked: Boolean) {
        val switch = binding.container.switchCompat
        switch.isChecked = checked
        // The listener is set only after isChecked is assigned, so on the first call that
        // assignment is not reported to the presenter; later user toggles are.
        switch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSpotifyCheckChanged(isChecked)
        }
    }

    override fun enableButtons() {
        binding.btStartTraining.isEnabled = true
        binding.btBuyProgram.isEnabled = true
    }

    override fun disableButtons() {
        binding.btStartTraining.isEnabled = false
        binding.btBuyProgram.isEnabled = false
    }

    override fun setIntensityChecked(checked: Boolean) {
        binding.container.intensityToggle.isChecked = checked
    }

    override fun onContinue() {
        listener?.onContinue()
    }

    override fun showDatePicker() {
        // The picker opens on today's date.
        val currentDate = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            this,
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        )

        val picker = datePickerDialog.datePicker
        picker.minDate = System.currentTimeMillis()
        // PICKER_RANGE is 7 × 2 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms, so dates run from now to
        // 14 days ahead.
        picker.maxDate = System.currentTimeMillis() + PICKER_RANGE
        // onStartChanged runs on any dismissal, both after onDateSet and after a cancel.
        datePickerDialog.setOnDismissListener { presenter.onStartChanged() }
        datePickerDialog.show()
    }

    override fun hideIntensity() {
        binding.container.llIntensity.hide()
        binding.container.tvTrainingIntensityLevel.hide()
    }

    override val isIntensityChecked: Boolean
        get() = binding.container.intensityToggle.isChecked

    override fun openPricing() {
        val context = requireContext()
        // The result returns through onActivityResult, which also forwards it to the parent.
        startActivityForResult(PricingActivity.createIntent(context, true), PRICING_REQUEST_CODE)
    }

    override fun showDaysError() {
        binding.dateInput.error = getString(StringIds.DAYS_REQUIRED)
        // The days error text sits on the date field, so the scroll view moves to the top of the
        // days section to show where input is missing.
        binding.scrollView.scrollTo(0, binding.daysSection.top)
    }

    override fun showDateError() {
        binding.dateInput.error = getString(StringIds.DATE_REQUIRED)
    }

    override fun showStartDateError(message: String) {
        binding.dateInput.error = message
    }

    override fun showRemindersPopup() {
        val type = RemindersPopupActivity.Type.ProgramSelectedNewUsers
        startActivity(RemindersPopupActivity.createIntent(requireContext(), type))
    }

    override fun close() {
        // Closing here only hides the progress indicator; it does not pop the fragment.
        hideProgress()
    }

    override fun setStartDate(date: String) {
        binding.dateInput.editText?.setText(date)
        binding.dateInput.error = null
    }

    override fun showProgressBar() {
        binding.progressBar.makeVisible()
    }

    override fun getIntensityIndex(): Int {
        return binding.container.llIntensity.getCheckedIndex()
    }

    /**
     * Holds one entry per checkable child of llDays, in order: 1 if checked, 0 otherwise. For
     * example, seven rows with the first and third checked give [1, 0, 1, 0, 0, 0, 0].
     */
    override val selectedDays: List<Int>
        get() {
            val selectedDays = arrayListOf<Int>()
            val daysContainer = binding.llDays
            for (i in 0 until daysContainer.childCount) {
                val child = daysContainer.getChildAt(i)
                if (child is CheckableFrameLayout) {
                    selectedDays.add(if (child.isChecked) 1 else 0)
                }
            }
            return selectedDays
        }

    override fun showError() {
        showErrorResource(StringIds.SWITCH_ERROR)
        // The switch is turned back off after the error message is shown.
        binding.container.switchCompat.isChecked = false
    }

    override fun getSwitchChecked(): Boolean {
        return binding.container.switchCompat.isChecked
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        presenter.onDateSet(year, month, dayOfMonth)
    }

    override fun selectIntensity(selectedIndex: Int) {
        binding.container.llIntensity.setIntensitySelection(selectedIndex)
    }

    override fun showIntensityHint() {
        SelectionRowBuilder.addIntensityRows(
            requireContext(),
            binding.container.llIntensity,
            layoutInflater
        )
    }

    override fun showBuyButtonOnly() {
        binding.btBuyProgram.makeVisible()
        binding.btStartTraining.hide()
    }

    /**
     * A day-row toggle is reported to the presenter as an end change.
     */
    override fun onDayChanged() {
        presenter.onEndChanged()
    }

    companion object {
        /**
         * Argument keys shared by the two factories and initProgram.
         */
        private const val PROGRAM_ID = "extra-program-id"
        private const val PROGRAM = "extra-program"
        private const val PRICING_REQUEST_CODE = 125

        @Suppress("MagicNumber")
        private const val PICKER_RANGE = 7 * 2 * 24 * 60 * 60 * 1000L // 2 weeks

        /**
         * Builds a ToolbarFragment whose arguments hold only the id, so initProgram fetches the
         * program asynchronously.
         */
        fun createWithProgramId(programId: Int): ToolbarFragment {
            val bundle = Bundle()
            bundle.putInt(PROGRAM_ID, programId)

            val fragment = ToolbarFragment()
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Stores the whole Program in the arguments, so initProgram binds it at once without a
         * fetch.
         */
        fun createWithProgram(trainingProgramMetadata: Program): ToolbarFragment {
            val bundle = Bundle()
            bundle.putParcelable(PROGRAM, trainingProgramMetadata)

            val fragment = ToolbarFragment()
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Implemented by the parent fragment to receive the screen's outcomes.
         */
        interface ProgramSettingsListener {
            fun onStartDateSelected(date: String)
            fun onContinue()
            fun onCancel()
        }
    }
}
