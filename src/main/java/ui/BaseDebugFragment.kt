/*
 * Shows a debug settings screen and acts as the MVP view for DebugPresenter. Dependencies are
 * injected in onAttach, and the presenter is attached in onCreate. onViewCreated then loads
 * settings, builds the currency spinner, resolves the host listener and wires the widgets. Widget
 * events call presenter methods. The presenter answers through the DebugView callbacks, which set
 * widget state, show dialogs or toasts, copy to the clipboard, or forward the event to the host's
 * DebugFragmentListener. Subclasses extend the wiring by overriding bindListeners and reuse the
 * shared binding, presenter and listener.
 */
package ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import app.databinding.DialogInputBinding
import app.diet.graphql.StringIds
import app.extensions.addAfterTextChangedListener
import app.extensions.hide
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.session2.DebugLayoutIds
import app.session2.DebugPresenter
import app.session2.DebugStringIds
import app.session2.DebugView
import app.viewbinding.fragmentViewBinding
import debugbinding.FragmentDebugBinding
import javax.inject.Inject
import nav.DaggerDebugComponent
import pl.lanvovio.dietandtraining.BaseApplication
import pricing2.PricingType
import ui.DebugFragment.Companion.DebugFragmentListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class BaseDebugFragment : MvpFragment<DebugView>(DebugLayoutIds.fragmentDebug), DebugView {

    /**
     * Subclasses read the same FragmentFactory-free binding, including the nested extras group.
     */
    protected val binding by fragmentViewBinding(FragmentDebugBinding::bind)


    /**
     * Filled by injectDependencies in onAttach. Being lateinit, any read before that throws
     * UninitializedPropertyAccessException, so onCreate depends on onAttach having run first.
     */
    @Inject
    lateinit var presenter: DebugPresenter
    /**
     * Assigned only in attachListener during onViewCreated. Any forwarding callback that runs
     * before then throws because the property is uninitialized.
     */
    protected lateinit var listener: DebugFragmentListener
    /**
     * Change listeners are bound last. Values that refreshSettings writes into the widgets
     * synchronously therefore do not trigger the text and check listeners.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.refreshSettings()
        setupCurrencySpinner()
        attachListener()
        bindListeners()
    }

    /**
     * Hides the API URL reset button; hideLoading makes the same button visible again.
     */
    override fun showEmptyState(){
        binding.btnApiUrlReset.hide()
    }

    /**
     * Only shows the text in a dialog with an OK button that dismisses it; nothing is launched.
     */
    override fun openUrl(text: String) {
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(StringIds.debugTextDialogTitle))
                .setMessage(text)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun setTitle2(logs: String) {
        AlertDialog.Builder(requireContext())
                .setTitle(StringIds.debugLogsDialogTitle)
                .setMessage(logs)
                .setPositiveButton(android.R.string.ok) { dialog, which -> dialog.dismiss() }
                .show()
    }

    override fun clearSelection() {
        listener.onClearSelection()
    }

    override fun refresh() {
        listener.refresh()
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() {
        binding.btnApiUrlReset.makeVisible()
    }

    /**
     * Hides the front URL reset button; dismissDialog shows it again.
     */
    override fun finishScreen() {
        binding.btnFrontUrlReset.hide()
    }

    override fun showSession(type: PricingType) {
        listener.onSessionSelected(type)
    }

    override fun startTraining() {
      showToast(StringIds.debugStartTrainingMessage)
    }

    override fun setSoundEnabled(enabled: Boolean) {
        binding.swLiveEnabled.isChecked = enabled
    }

    override fun showMessage3(pricingId: String) {
        listener.onPricingSelected(pricingId)
    }

    override fun startAnimation() {
        // This local binding shadows the fragment's binding, so etInput below refers to the
        // dialog's own input field.
        val binding = DialogInputBinding.inflate(LayoutInflater.from(requireContext()))
        // The confirm button sends the entered text to presenter.saveToken. A null cancel handler
        // means that button only closes the dialog.
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(StringIds.tokenDialogTitle))
                .setView(binding.root)
                .setPositiveButton(getString(StringIds.tokenDialogConfirm)) { _,s -> presenter.saveToken(binding.etInput.text.toString()) }
                .setNegativeButton(getString(StringIds.tokenDialogCancel), null)
                .create()

        dialog.show()
    }

    override fun navigateBack() {
        showToast(StringIds.debugNavigateBackMessage)
    }
    override fun hideKeyboard() {
        showToast(StringIds.debugHideKeyboardMessage)
    }

    override fun scrollToPosition(position: Int) {
        showToast(position)
    }

    override fun setButtonEnabled(isLive: Boolean) {
        this.binding.swAnalyticsLiveLogging.isChecked = isLive
    }

    override fun dismissDialog() {
        binding.btnFrontUrlReset.makeVisible()
    }

    /**
     * Moving the selection to text.length puts the cursor after the new text.
     */
    override fun setSubtitle(text: String) {
        binding.etFrontUrl.apply {
            setText(text)
            setSelection(text.length)
        }
    }
    override fun showImage(text: String) {
        binding.etApiUrl.apply {
            setText(text)
            setSelection(text.length)
        }
    }

    /**
     * The clip is labelled with title. If the clipboard service is unavailable, the copy is
     * skipped, but the toast still shows.
     */
    override fun showDialog(title: String, plainText: String, toast: Int) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(title, plainText)
        clipboard?.setPrimaryClip(clip)
        showToast(toast)
    }

    override fun showWorkout(type: PricingType) {
        listener.onWorkoutSelected(type)
    }

    /**
     * Open so that subclasses can call super and then add their own handlers.
     */
    protected open fun bindListeners() {
        binding.btnClose.setOnClickListener { requireActivity().finish() }
        binding.btnResetView.setOnClickListener { presenter.resetView() }
        binding.btnApiUrlReset.setOnClickListener { presenter.resetHost() }
        binding.btnFrontUrlReset.setOnClickListener { presenter.resetHostUrl() }
        binding.etApiUrl.addAfterTextChangedListener { presenter.setCustomHostUrl(it) }
        binding.etFrontUrl.addAfterTextChangedListener { presenter.setHostUrl(it) }
        binding.btnDumpLogs.setOnClickListener {
            presenter.dumpLogs(
                    binding.cbLogsPrimary.isChecked(),
                    binding.cbLogsSecondary.isChecked()
            )
        }
        binding.swAnalyticsLiveLogging.setOnCheckedChangeListener { buttonView, isChecked -> presenter.setAnalyticsLiveLogging(isChecked) }
        binding.btnScheduleEveryMinute.setOnClickListener { presenter.scheduleEveryMinute() }
        binding.btnClearDebugSchedules.setOnClickListener { presenter.clearDebugSchedules() }
        binding.btnSubscribeDeviceToken.setOnClickListener { presenter.subscribeToDeviceToken() }
        binding.btnShowPreferences.setOnClickListener { presenter.showPreferences() }
        binding.btnOpenDebugMenu.setOnClickListener { presenter.openDebugMenu() }
        // Setting a click listener replaces the previous one, so this button still triggers
        // openDebugMenu once per click.
        binding.btnOpenDebugMenu.let { it.setOnClickListener{ presenter.openDebugMenu() }}
        binding.swLiveEnabled.setOnCheckedChangeListener { buttonView, isChecked -> presenter.setWebViewUrlPreview(isChecked) }
        // An empty field, where text is null, is sent as an empty string.
        binding.extras.btnPricingDetails.setOnClickListener { presenter.openPricingDetails(binding.extras.etPricing.text?.toString() ?: "") }
        binding.extras.btnOpenPricing.setOnClickListener { presenter.openPricing() }
        binding.extras.btnOpenSo.setOnClickListener { presenter.openSo() }
    }

    /**
     * Builds the debug component on top of the application's component and injects this fragment,
     * which fills presenter.
     */
    private fun injectDependencies() {
        DaggerDebugComponent.builder()
                .appComponent(BaseApplication.getComponentFrom(requireContext()))
                .build().inject(this)
    }

    // The first spinner entry stands for "no currency"; the rest follow the presenter's currency list.
    private fun setupCurrencySpinner() {
        val options = listOf(getString(DebugStringIds.noCurrency))
        // Each currency becomes "code - symbol - name" and sits one slot after the no-currency
        // entry. For example, currencies [A, B] give items [noCurrency, A, B].
        val currencyOptions = presenter.getCurrencies().map { "${it.currencyCode} - ${it.symbol} - ${it.displayName}"}
        val items = options + currencyOptions
        binding.extras.spinnerCurrency.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                items
        )
        // Defined as an object so the skip flag stays with this one listener instance.
        binding.extras.spinnerCurrency.onItemSelectedListener = object : OnItemSelectedListener {
            // The spinner reports its initial layout as a selection; that one is not a user choice.
            private var skipInitial = true

            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                if (skipInitial) {
                    skipInitial = false
                    return
                }
                // Position 0 clears the currency. Position n maps back to getCurrencies()[n - 1],
                // so position 2 selects the second currency. This relies on getCurrencies
                // returning the same order as when the spinner was built.
                if (position > 0) {
                    presenter.setCurrency(presenter.getCurrencies().get(position - 1))
                } else {
                    presenter.setCurrency(null)
                }
            }

            // Deselection is ignored; the current currency setting stays as it is.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Injects after super.onAttach and before onCreate, so presenter is ready to be attached
     * there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachPresenter(presenter)
    }

    /**
     * The host context must implement DebugFragmentListener. Any failure of the cast, including a
     * missing context, is rethrown as a ClassCastException that names the context.
     */
    private fun attachListener() {
        listener = try {
            context as DebugFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$context must implement DebugFragmentListener")
        }
    }

    companion object {

        /**
         * Returns a new DebugFragment on each call, with no arguments set.
         */
        fun createFragment(): DebugFragment {
            return DebugFragment()
        }

        /**
         * Callbacks that the base class forwards to its host. DebugFragmentListener extends this
         * interface, so the host listener receives both sets.
         */
        interface PresenterListener {
            fun onWorkoutSelected(type: PricingType)
            fun onPricingSelected(pricingId: String)
            fun onSessionSelected(pricing: PricingType)
            fun refresh()
            fun onClearSelection()
        }
    }

}
