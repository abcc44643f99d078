/*
 * Shows a dialog where the user enters a body weight for today, with the fragment acting only as
 * the view for AddMeasurementPresenter. Text changes and button clicks go to the presenter, which
 * calls back through AddMeasurementView to update labels, the save button and the error line. In
 * onCreate the presenter is injected, attached with the unit read from the arguments, and the
 * parent fragment is taken as the listener. A valid save reaches returnWeight, which passes the
 * weight to that listener and closes the dialog. The fragment must be built with newInstance,
 * because onCreate requires the unit argument.
 */
package app.measurement.ui

import javax.inject.Inject
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.diet.graphql.R
import app.extensions.addAfterTextChangedListener
import app.extensions.hideKeyboard
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.requestFocusAndShowKeyboard
import app.viewbinding.fragmentViewBinding
import pl.lanvovio.dietandtraining.BaseApplication
import databinding.DialogFragmentMeasurementAddBinding
import profile2.WeightUnit

class AddMeasurementDialogFragment : DialogFragment(R.layout.dialog_fragment_measurement_add), AddMeasurementView {

    private val binding by fragmentViewBinding(DialogFragmentMeasurementAddBinding::bind)
    /**
     * Set in onCreate from the parent fragment, so the dialog must be shown from a fragment that
     * implements the listener.
     */
    private lateinit var listener: AddMeasurementDialogFragmentListener
    @Inject
    lateinit var presenter: AddMeasurementPresenter

    private fun resolveListener() {
        try {
            // A failed cast is rethrown as ClassCastException whose message names parentFragment's result.
            listener = parentFragment as AddMeasurementDialogFragmentListener
        } catch (e: Exception) {
            throw ClassCastException(
                "${parentFragment} must implement AddMeasurementDialogFragmentListener"
            )
        }
    }

    private fun setupWeightInput() {
        binding.apply {
            // Each edit goes to the presenter, which reparses the weight, clears the error line
            // and re-evaluates the save button.
            etWeight.addAfterTextChangedListener {
                presenter.onWeightChanged(it)
            }
            etWeight.filters = presenter.createInputFilters()
            // Characters come from the presenter per unit; for LB only digits are allowed, so no
            // decimal separator can be typed.
            etWeight.keyListener = DigitsKeyListener.getInstance(presenter.getAllowedCharacters())
            btnCancel.setOnClickListener(::onCancelClick)
            btnSave.setOnClickListener(::onSaveClick)
        }
    }

    private fun onCancelClick(v: View) {
        presenter.cancel()
    }

    private fun onSaveClick(v: View) {
        presenter.save()
    }

    override fun onStart() {
        super.onStart()
        // Styled in onStart, once the dialog and its window exist; the width fills the screen and
        // the height wraps the content.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.dialog_background)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun showDate(text: String) {
        binding.tvDate.text = getString(R.string.measurement_date, text)
    }

    override fun showUnit(text: String) {
        binding.tvUnit.text = text
    }

    override fun enableSave() {
        binding.btnSave.isEnabled = true
    }

    override fun disableSave() {
        binding.btnSave.isEnabled = false
    }

    override fun getHostActivity() = requireActivity()

    override fun hideInputError() {
        binding.tvInputError.makeInvisible()
    }

    /**
     * Bounds are truncated to whole numbers for the message, so 30.0 and 200.0 show as 30 and 200.
     */
    override fun showInputRange(min: Double, max: Double, unit: String) {
        binding.tvInputError.makeVisible()
        binding.tvInputError.text = getString(
            R.string.measurement_range_error,
            min.toInt(),
            max.toInt(),
            unit
        )
    }

    override fun returnWeight(weight: Double) {
        // The listener is notified before the dialog closes, so the parent receives the weight
        // even though dismissal follows.
        listener.onWeightAdded(weight)
        dismissView()
    }

    override fun dismissView() {
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach: if no component is found, presenter stays
        // uninitialised and the next line throws UninitializedPropertyAccessException.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        // A missing argument throws NullPointerException here, and a name that matches no
        // WeightUnit makes valueOf throw IllegalArgumentException.
        presenter.attach(this, WeightUnit.valueOf(arguments?.getString(ARG_WEIGHT_UNIT)!!))
        resolveListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWeightInput()
        presenter.showDateAndUnit()
        // Focus and keyboard are requested 100 ms later through the view's message queue rather
        // than immediately.
        binding.etWeight.postDelayed({
            binding.etWeight.requestFocusAndShowKeyboard()
        }, 100)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden before the base class handles the dismissal.
        binding.etWeight.hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // After detach, every presenter call that reaches the view through a safe call does
        // nothing.
        presenter.detach()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_WEIGHT_UNIT = "arg_weight_unit"

        fun newInstance(unit: WeightUnit): AddMeasurementDialogFragment {
            val fragment = AddMeasurementDialogFragment()
            val args = Bundle()
            // The enum name is stored so that onCreate can restore the unit with valueOf.
            args.putString(ARG_WEIGHT_UNIT, unit.name)
            fragment.arguments = args
            return fragment
        }

        interface AddMeasurementDialogFragmentListener {
            fun onWeightAdded(weight: Double)
        }
    }
}
