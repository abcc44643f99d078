/*
 * Concrete reminders settings screen. It wires a toolbar, an enable switch, a notice leading to
 * the app's system settings page, autostart links and the day list to the shared view model.
 * Turning the switch on while redirectVerified is true opens the autostart dialog; every other
 * change goes straight to the view model. View model updates come back through the base class
 * callbacks. These set the switch without re-triggering its listener, toggle time display and
 * submit the day list.
 */
package app.notify

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import app.extensions.hide
import app.extensions.makeVisible
import app.extensions.setClickableAccent
import app.viewbinding.fragmentViewBinding
import autoclear.autoClearedValue
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay
import databinding.FragmentRemindersSettingsBinding

internal class RemindersSettingsFragment : BaseRemindersFragment(R.layout.fragment_reminders_settings) {

    private val binding: FragmentRemindersSettingsBinding by fragmentViewBinding(
        FragmentRemindersSettingsBinding::bind
    )

    /**
     * Built on first use with the view model's clock format and its hour click handler, so a
     * tapped position goes straight to the view model.
     */
    private val adapter by autoClearedValue {
        RemindersSettingsAdapter(viewModel.is24HourFormat2(), viewModel::onHourClicked)
    }

    private val titleRes: Int = R.string.autostart_dialog_title
    private val messageRes: Int = R.string.autostart_dialog_message

    private val negativeButtonRes: Int = R.string.autostart_dialog_negative
    private val positiveButtonRes: Int = R.string.autostart_dialog_positive

    private val errorMessageRes: Int = R.string.autostart_settings_error

    private fun setupToolbar() {
        val header = binding.toolbar

        header.toolbarTitle.setText(R.string.reminders_settings_title)
        header.toolbarIcon.makeVisible()
        header.toolbarIcon.setOnClickListener { activity?.onBackPressed() }
    }

    private fun setupSwitchListener() {
        // Only switching on with redirectVerified true shows the dialog, which then enables
        // reminders itself. Switching off always calls setRemindersEnabled(false). A null
        // redirectVerified counts as false.
        binding.switchReminders.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && viewModel.redirectVerified.value == true) showAutostartDialog()
            else viewModel.setRemindersEnabled(isChecked)
        }
    }

    private fun setupDisabledNotice() = binding.tvNotificationsDisabled.setClickableAccent(
        getString(R.string.reminders_notifications_disabled),
        getString(R.string.reminders_notifications_disabled_accent),
    ) {
        // Opens this app's details page in system settings, identified by a package URI built from
        // its own package name.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        })
    }

    private fun setupNotificationLinks() = listOf(
        binding.tvAutostartInfo,
        binding.tvAutostartSettings,
    ).forEach { text ->
        if (viewModel.targetDeviceVerified.value == true) text.setOnClickListener { openAutostartSettings() }
        else text.hide()
    }

    private fun setupRecyclerView() = binding.rvReminderDays.apply {
        adapter = this@RemindersSettingsFragment.adapter
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(context, R.drawable.list_divider)?.let(this::setDrawable)
        })
    }

    override fun setupViews() {
        setupToolbar()
        setupSwitchListener()
        setupDisabledNotice()
        setupNotificationLinks()
        setupRecyclerView()
    }

    override fun getTitleRes() = titleRes
    override fun getMessageRes() = messageRes
    override fun getNegativeButtonRes() = negativeButtonRes
    override fun getPositiveButtonRes() = positiveButtonRes
    override fun getErrorMessageRes() = errorMessageRes

    override fun onRemindersEnabledChanged(isEnabled: Boolean) {
        // The listener is detached while isChecked is set from the view model, so the update does
        // not loop back into setRemindersEnabled or the dialog. It is reattached afterwards.
        binding.switchReminders.setOnCheckedChangeListener(null)
        binding.switchReminders.isChecked = isEnabled
        setupSwitchListener()
        // Row times and the list title are shown only while reminders are enabled.
        adapter.setTimeVisible(isEnabled)
        binding.tvListTitle.isVisible = isEnabled
    }

    override fun onNotificationsAvailabilityChanged(areAvailable: Boolean) {
        binding.switchReminders.isEnabled = areAvailable
        // The notice is visible only when notifications are unavailable, and the switch is
        // disabled at the same time.
        binding.tvNotificationsDisabled.isGone = areAvailable
    }

    override fun onDaysChanged(days: List<WorkoutReminderDay>) = adapter.submitList(days)

    companion object {
        fun create() = RemindersSettingsFragment()
    }
}
