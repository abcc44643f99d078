/*
 * Base fragment for the reminder settings screens. It injects dependencies on attach and asks for
 * the notification-posting permission on create. On view creation it lets the subclass build its
 * views, tells the view model the settings screen is showing, and subscribes to the view model's
 * LiveData. Subclasses supply the dialog strings and react to the enabled state, notification
 * availability and the day list. A tapped hour arrives as an event that opens a time picker. The
 * autostart dialog and the settings jump both enable reminders, and isVerifiedDevice records
 * whether the autostart settings screen could be opened.
 */
package app.notify

import android.Manifest
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import base.mvvm.BaseFragment
import app.notifications2.PermissionRequester
import autostart.AutostartIntentResolver
import events.EventObserver
import logging.DebugLog
import java.util.Calendar
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay

abstract class BaseRemindersFragment constructor(
    layoutRes: Int,
) : BaseFragment(layoutRes) {

    /**
     * Set by inject in onAttach and read only by openAutostartSettings.
     */
    @Inject
    lateinit var autostartSettingsIntentResolver: AutostartIntentResolver
    /**
     * Built lazily with viewModelFactory on first access, so the factory must be usable by the
     * time any lifecycle method touches viewModel.
     */
    protected val viewModel: RemindersSettingsViewModel by viewModels(
        factoryProducer = {
            viewModelFactory
        }
    )

    /**
     * Created as a field initializer during construction, so it already exists when onCreate calls
     * request.
     */
    private val permissionRequester = PermissionRequester(this)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If no component is found, the safe call skips
        // injection and the resolver stays uninitialised, so openAutostartSettings would throw
        // inside its try and take the error path.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including when the fragment is recreated.
        permissionRequester.request(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observers are attached, so the first emitted values land on
        // configured views and the adapter.
        setupViews()
        viewModel.openSettingsScreen()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the view model re-read its state once this screen's view is gone.
        viewModel.refreshState()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // re-registered on the next onViewCreated.
        viewModel.getNotificationsEnabled().observe(viewLifecycleOwner, ::onNotificationsAvailabilityChanged)
        viewModel.getEnabledState().observe(viewLifecycleOwner, ::onRemindersEnabledChanged)
        viewModel.getReminderDays().observe(viewLifecycleOwner, ::onDaysChanged)
        viewModel.hourClickEvents.observe(viewLifecycleOwner, EventObserver { day -> showTimePicker(day) })
    }

    private fun showTimePicker(
        day: WorkoutReminderDay,
    ) {
        // The calendar starts from the day's stored time so the picker opens on it. The callback
        // replaces only hour and minute. For example, a stored 07:30 and a picked 18:05 give the
        // same date at 18:05, with seconds kept.
        val calendar = Calendar.getInstance()

        calendar.time = day.time
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)

                viewModel.updateReminderTime(day.weekDay, calendar.time)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            viewModel.is24HourFormat2(),
        )
            .apply { setOnDismissListener { viewModel.openSettingsScreen() } }
            .show()
        // The view model is moved to the hour screen right after showing. The dismiss listener
        // moves it back to settings whether the user set a time or cancelled.
        viewModel.openHourScreen()
    }

    protected abstract fun setupViews()

    abstract fun getMessageRes(): Int

    abstract fun getNegativeButtonRes(): Int

    abstract fun getPositiveButtonRes(): Int

    abstract fun getTitleRes(): Int

    abstract fun getErrorMessageRes(): Int

    protected abstract fun onRemindersEnabledChanged(isEnabled: Boolean)

    protected abstract fun onNotificationsAvailabilityChanged(areAvailable: Boolean)

    protected abstract fun onDaysChanged(days: List<WorkoutReminderDay>)

    /**
     * Both branches enable reminders. Success marks the device verified. Any exception from
     * resolve or startActivity shows a toast, logs the error and enables reminders as unverified.
     */
    protected fun openAutostartSettings(): Unit = try {
        startActivity(autostartSettingsIntentResolver.resolve(requireContext()))
        viewModel.setRemindersEnabled(isEnabled = true, isVerifiedDevice = true)
    } catch (ex: Exception) {
        Toast
            .makeText(requireContext(), getErrorMessageRes(), Toast.LENGTH_SHORT)
            .show()
        DebugLog.e(ex, "Could not resolve autostart settings screen")
        viewModel.setRemindersEnabled(isEnabled = true, isVerifiedDevice = false)
    }

    /**
     * The negative button and the cancel listener both enable reminders as unverified. The
     * positive button goes to the autostart settings.
     */
    protected fun showAutostartDialog(): Unit = AlertDialog
        .Builder(requireContext())
        .setTitle(getTitleRes())
        .setMessage(getMessageRes())
        .setNegativeButton(getNegativeButtonRes()) { dialog, _ ->
            viewModel.setRemindersEnabled(isEnabled = true, isVerifiedDevice = false)
            // dismiss() does not fire the cancel listener, so this path calls setRemindersEnabled
            // only once.
            dialog.dismiss()
        }
        .setOnCancelListener { viewModel.setRemindersEnabled(isEnabled = true, isVerifiedDevice = false) }
        .setPositiveButton(getPositiveButtonRes()) { _, _ ->
            openAutostartSettings()
        }
        .create()
        .show()
}
