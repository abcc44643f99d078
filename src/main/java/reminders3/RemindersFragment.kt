package reminders3

import app.notify.BaseRemindersFragment
import app.viewbinding.fragmentViewBinding
import androidx.core.view.isGone
import databinding.FragmentRemindersBinding
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay

/**
 * The reminders step of the onboarding questionnaire: the user turns workout reminders on or
 * leaves them off, then moves on. The host's skip button turns them off.
 */
class RemindersFragment : BaseRemindersFragment(R.layout.fragment_reminders) {

    private val binding: FragmentRemindersBinding by fragmentViewBinding(FragmentRemindersBinding::bind)

    private val listener: RemindersListener?
        get() = activity as? RemindersListener

    override fun setupViews() {
        // Switching on while redirectVerified is true shows the autostart dialog, which enables
        // reminders itself, as on the settings screen.
        setupSwitchListener()
        binding.btnNext.setOnClickListener { listener?.onReject() }
        listener?.onDisableRequested {
            viewModel.setRemindersEnabled(false)
            listener?.onReject()
        }
    }

    private fun setupSwitchListener() {
        binding.switchReminders.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && viewModel.redirectVerified.value == true) showAutostartDialog()
            else viewModel.setRemindersEnabled(isChecked)
        }
    }

    override fun getTitleRes() = R.string.autostart_dialog_title
    override fun getMessageRes() = R.string.autostart_dialog_message
    override fun getNegativeButtonRes() = R.string.autostart_dialog_negative
    override fun getPositiveButtonRes() = R.string.autostart_dialog_positive
    override fun getErrorMessageRes() = R.string.autostart_settings_error

    override fun onRemindersEnabledChanged(isEnabled: Boolean) {
        binding.switchReminders.setOnCheckedChangeListener(null)
        binding.switchReminders.isChecked = isEnabled
        setupSwitchListener()
    }

    /**
     * Without notification access the switch is disabled and the notice is shown.
     */
    override fun onNotificationsAvailabilityChanged(areAvailable: Boolean) {
        binding.switchReminders.isEnabled = areAvailable
        binding.tvNotificationsDisabled.isGone = areAvailable
    }

    override fun onDaysChanged(days: List<WorkoutReminderDay>) = Unit

    companion object {
        fun newInstance() = RemindersFragment()

        /**
         * The onboarding host: onReject moves past this step, onDisableRequested hands it the
         * action of its skip button.
         */
        interface RemindersListener {
            fun onReject()
            fun onDisableRequested(callback: () -> Unit)
        }
    }
}
