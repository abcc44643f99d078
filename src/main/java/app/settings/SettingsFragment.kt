/*
 * Hosts the settings screen inside a parent fragment and forwards every navigation request to that
 * parent through SettingsFragmentListener. Subclasses supply the presenter, which pushes the
 * email, the sections and dialogs back through the SettingsView methods. Android calls the
 * lifecycle methods in order: onCreate binds the parent listener, onCreateView attaches the
 * presenter and inflates the bindings, and onViewCreated wires clicks and hands the email argument
 * to the presenter.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentBinding
import app.databinding.RootBinding
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.extensions.hide
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.screen.model.MenuItem2
import app.screen.model.Section
import app.screen.model.SectionMenuItem
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.Url
import ui.sections.ItemViewHolder
import ui.sections.SectionAdapter

abstract class SettingsFragment : MvpFragment<SettingsView>(), SettingsView, ItemViewHolder.ItemClickListener {

    companion object {
        /**
         * The parent fragment must implement this; bindListener enforces it during onCreate.
         */
        interface SettingsFragmentListener {
            fun openUrl(url: Url, title : String)
            fun logout()
            fun openPricing()
            fun openTrainingReminders()
            fun openAccess()
            fun showItemMenu(title : String, item: SectionMenuItem)
            fun openMessages()
        }


        /**
         * Null values are left out of the bundle, so reading "arg_email" later yields null and the
         * presenter hides the email row.
         */
        fun createArguments(email: String?, subScreen: String? = null, itemId: String? = null): Bundle {
            return Bundle().apply {
                if(email != null)
                    putString("arg_email", email)
                if(subScreen != null)
                    putString("arg_subscreen", subScreen)
                if(itemId != null)
                    putString("arg_item_id", itemId)
            }
        }
    }

    protected lateinit var listener: SettingsFragmentListener
    protected lateinit var rootBinding: RootBinding
    private lateinit var contentBinding: ContentBinding

    private lateinit var adapter: SectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
        // Every other member here that uses contentBinding also relies on onCreateView having run
        // first, because the binding is a lateinit set there.
        contentBinding.tvVersion.text = "${BaseApplication.appVersion()}"

        presenter.onEmailLoaded(email = arguments?.getString("arg_email"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListener()

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        attachPresenter(presenter)
        rootBinding = DataBindingUtil.inflate(inflater, LayoutIds.FRAGMENT_SETTINGS, container, false)
        // The content layout is inflated straight into the root layout's scroll container (attach
        // is true), so only the root view is returned.
        contentBinding = DataBindingUtil.inflate(inflater, LayoutIds.SETTINGS_CONTENT, rootBinding.nsvContent, true)
        return rootBinding.root
    }

    override fun setEmail(email: String) {
        contentBinding.tvEmail.text = email
    }

    abstract val presenter: SettingsPresenter

    private fun setupToolbar(){
        rootBinding.toolbar.run {
            toolbarTitle.setText(StringIds.SETTINGS)
            toolbarIcon.makeVisible()
            toolbarIcon.setOnClickListener { onBackClick(it) }
        }
    }

    private fun setupClickListeners(){
        with(contentBinding) {
            logoutView.setOnClickListener { onLogoutClick(it) }
            deviceTokenView.setOnClickListener { onDeviceTokenClick(it) }
            deviceTokenView.setOnLongClickListener { onDeviceTokenLongClick(it) }
        }
    }

    /**
     * A null parent or a parent of the wrong type both fail the cast; either way the caught
     * exception is rethrown as a ClassCastException.
     */
    private fun bindListener() {
        listener = try {
            parentFragment as SettingsFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("${parentFragment} must implement SettingsFragmentListener")
        }
    }

    private fun onBackClick(view: View){
        parentFragment?.childFragmentManager?.popBackStack()
    }

    private fun onLogoutClick(view: View){
        presenter.requestLogout()
    }

    private fun onDeviceTokenClick(view: View){
        presenter.onTestEnvironment()
    }

    /**
     * Returns whatever openDebugIfTestEnvironment reports as the long-click result, falling back
     * to false when the call yields null.
     */
    private fun onDeviceTokenLongClick(view: View): Boolean {
        parentView?.openDebugIfTestEnvironment()?.let { return it }
        return false
    }

    /**
     * Runs only from the dialog's positive button; Cancel has no handler, so the dialog simply
     * closes.
     */
    private fun onLogoutConfirmed(di: DialogInterface, i: Int) {
        presenter.logout()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun showEmail() {
        contentBinding.tvEmailLabel.makeVisible()
        contentBinding.tvEmail.makeVisible()
    }

    override fun openAccess() {
        listener.openAccess()
    }

    /**
     * title is a string resource id; it is resolved to text here because the listener takes plain
     * strings.
     */
    override fun showItemMenu(title : Int, item: SectionMenuItem) {
        val text = getString(title)
        listener.showItemMenu(text, item)
    }

    override fun showLoggingOut() {
        listener.logout()
    }

    override fun openPricing() {
        listener.openPricing()
    }

    override fun openMessages() {
        listener.openMessages()
    }

    override fun openTrainingReminders() {
        listener.openTrainingReminders()
    }

    override fun onItemSelected(item: MenuItem2) {
        presenter.onItemClicked(item)
    }

    override fun showLogoutDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle(StringIds.LOGOUT_TITLE)
                .setMessage(StringIds.LOGOUT_MESSAGE)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(StringIds.LOGOUT_CONFIRM, this::onLogoutConfirmed)
                .show()
    }

    override fun openUrl(url: Url, title : Int) {
        val actionName = getString(title)
        listener.openUrl(url, actionName)
    }


    override fun copyToClipboard(title: String, plainText: String, message: Int) {
        // With no activity the clipboard is null and nothing is copied, but the toast is still
        // shown.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(title, plainText)
        clipboard?.setPrimaryClip(clip)
        showToast(message)
    }

    override fun hideEmail() {
        contentBinding.tvEmailLabel.hide()
        contentBinding.tvEmail.hide()
    }

    /**
     * Each call builds a fresh adapter. Inside apply, plain "adapter" would refer to the
     * RecyclerView's own property, so the fragment's field is qualified explicitly.
     */
    override fun setSections(sections : List<Section>) {
        adapter = SectionAdapter(sections, this)
        contentBinding.rvSections.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@SettingsFragment.adapter
        }
    }
}
