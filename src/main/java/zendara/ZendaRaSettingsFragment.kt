/*
 * Shows the settings screen for fasting notifications. It injects its dependencies, builds the
 * toolbar and the notification list, and forwards clicks and toggles to ZendaRaViewModel as
 * ScreenEvents. The view model answers through two LiveData streams: permission flags that show or
 * hide the hint buttons, and navigation commands that open system settings screens. The flags are
 * re-read on every resume, so the hints update when the user comes back from those screens.
 */
package zendara

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.databinding.FragmentValtaRiaNotificationsSettingsBinding
import app.di.ContextHolder
import events.EventObserver
import app.extensions.makeVisible
import app.extensions.openAppSettings
import app.fasting6.FastingNotificationType
import pl.lanvovio.dietandtraining.R
import logging.DebugLog
import app.notifications2.PermissionRequester
import autostart.AutostartIntentResolver
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import javax.inject.Inject

/**
 * Abstract, so instances come from create(), which returns ZendaRaSettingsScreen.
 */
abstract class ZendaRaSettingsFragment :
    BaseFragment(R.layout.fragment_valta_ria_notifications_settings),
    ContextHolder {

    /**
     * Protected so that subclasses overriding setupViews can reach the views.
     */
    protected val binding by fragmentViewBinding(FragmentValtaRiaNotificationsSettingsBinding::bind)
    /**
     * Created lazily on first access, which happens in setupViews, through the factory supplied by
     * BaseFragment.
     */
    private val viewModel by viewModels<ZendaRaViewModel> {
        viewModelFactory
    }

    // injected in onAttach
    @Inject
    lateinit var autostartSettingsIntentResolver: AutostartIntentResolver

    /**
     * Created along with the fragment, so it already exists when onCreate calls request.
     */
    private val permissionLauncher = PermissionRequester(this)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the resolver is set before any later lifecycle
        // step. If no component is found, nothing is injected and the lateinit field stays unset.
        ContextHolder.ComponentLookup.componentFor(this)?.injectNotificationsSettings(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the notification posting permission every time the fragment is created,
        // including when it is re-created after a configuration change.
        permissionLauncher.request(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks both permission flags on each resume, for example when the user returns from
        // the app or autostart settings this screen opened.
        viewModel.onEvent(ScreenEvent.ScreenRefreshed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListeners()
        observeViewModel()
        // Sent only after the observers are attached. The view model only logs a screen view for
        // it.
        viewModel.onEvent(ScreenEvent.ScreenShown)
    }

    private fun observeViewModel() {
        with(viewModel) {
            getPermissionState().observe(viewLifecycleOwner, ::renderPermissionState)

            getNavigationEvents().observe(viewLifecycleOwner, EventObserver { navigationCommand ->
                handleNavigation(navigationCommand)
            })
        }
    }

    private fun renderPermissionState(permissionState: PermissionState) {
        renderNotificationsPermission(permissionState.appNotificationsEnabled)
        renderAutostartPermission(permissionState.autostartRedirectEnabled)
    }

    private fun handleNavigation(navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            NavigationCommand.OpenNotificationSettings -> {
                openNotificationSettings()
            }

            NavigationCommand.OpenAutostartSettings -> {
                openAutostartSettings()
            }
        }
    }

    private fun openNotificationSettings() {

        requireContext().openAppSettings()
    }

    private fun openAutostartSettings() {
        try {
            // The resolved intent may have no matching screen on some devices. Any exception from
            // resolving or starting it shows a short toast and is logged, so the screen stays
            // open.
            startActivity(autostartSettingsIntentResolver.resolve(requireContext()))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.autostart_settings_error, Toast.LENGTH_SHORT).show()
            DebugLog.e(e, "Could not resolve autostart settings screen")
        }
    }

    private fun renderNotificationsPermission(appNotificationsEnabled: Boolean) {
        with(binding) {
            // The hint and its button appear only while notifications are off, hence the negation.
            tvNotificationsDisabledButton.isVisible = !appNotificationsEnabled
            tvNotificationsDisabledDescription.isVisible = !appNotificationsEnabled
        }
    }

    private fun renderAutostartPermission(autostartRedirectEnabled: Boolean) {
        with(binding) {
            // Unlike the notification hint, these show when the flag is true, that is, when the
            // device verifier reports that autostart settings apply.
            tvAutostartPermissionsButton.isVisible = autostartRedirectEnabled
            tvAutostartPermissionsDescription.isVisible = autostartRedirectEnabled
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            tvNotificationsDisabledButton.setOnClickListener {
                viewModel.onEvent(ScreenEvent.OpenNotificationSettings)
            }

            tvAutostartPermissionsButton.setOnClickListener {
                viewModel.onEvent(ScreenEvent.OpenAutostartEvent)
            }
        }
    }

    /**
     * Open for subclasses. This is also where viewModel is first accessed, so the view model is
     * created here.
     */
    protected open fun setupViews() {
        with(binding) {
            // Setup toolbar
            with(toolbar) {
                toolbarIcon.makeVisible()
                toolbarTitle.setText(R.string.fasting_notifications_settings_title)
                toolbarIcon.setOnClickListener {
                    // The toolbar icon acts as a back button for the hosting activity.
                    activity?.onBackPressed()
                }
            }

            // Setup notifications list
            notificationsList.adapter = NotificationsAdapter(viewModel.getZendaRa(),
                object : NotificationsAdapter.OnNotificationToggleListener {
                    // The toggle is not applied here. The view model updates the shared state
                    // list, then saves and logs only when the value actually changes.
                    override fun onNotificationToggled(notification: FastingNotificationType, enabled: Boolean) {
                        viewModel.onEvent(ScreenEvent.OnNotificationStateChanged(notification, enabled))
                    }
                })
        }
    }

    companion object {
        fun create(): ZendaRaSettingsScreen {
            return ZendaRaSettingsScreen()
        }
    }
}
