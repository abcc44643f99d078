/*
 * Runs the live notification settings screen. On creation it asks PermissionRequester for the
 * notification permission, lists toggles through NotificationsAdapter, and forwards clicks,
 * toggles and lifecycle moments to LorviRexViewModel as LorviRexEvent values. The view model
 * answers through two streams: a PermissionState that decides which help buttons show, and
 * ScreenEvent values that open system settings screens. Permission flags are re-read on every
 * resume, so changes made in system settings appear on return.
 */
package app.lorvirex

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import autostart.AutostartIntentResolver
import events.EventObserver
import app.extensions.makeVisible
import app.extensions.openAppSettings
import javax.inject.Inject
import app.livenotification.LiveNotificationType
import logging.DebugLog
import base.mvvm.BaseFragment
import app.notifications2.PermissionRequester
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.databinding.FragmentLorviRexSettingsBinding
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.viewbinding.fragmentViewBinding

class LorviRexSettingsFragment : BaseFragment(LayoutIds.fragment_live_notifications_settings) {

    private val binding by fragmentViewBinding(FragmentLorviRexSettingsBinding::bind)
    private val viewModel by viewModels<LorviRexViewModel> { viewModelFactory }

    @Inject
    lateinit var autostartSettingsIntentResolver: AutostartIntentResolver
    /**
     * Built at construction, before onCreate, where it is asked to request the permission.
     */
    private val permissionLauncher = PermissionRequester(this)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit resolver is set before any click
        // can reach openAutostartSettings.
        BaseApplication.from(requireContext())
            ?.inject(this)

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupPermissionButtons()
        observeViewModel()
        // Sent last, after the observers are attached. It only logs a screen view, and it fires on
        // every view creation, including a return from the back stack.
        viewModel.onEvent(LorviRexEvent.ViewCreated)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads permissions on each resume, so enabling notifications or autostart in system
        // settings and coming back updates the buttons.
        viewModel.onEvent(LorviRexEvent.Resumed)
    }

    private fun setupViews() {
        binding.toolbar.toolbarIcon.makeVisible()
        binding.toolbar.toolbarTitle.setText(StringIds.live_notifications_settings_title)
        binding.toolbar.toolbarIcon.setOnClickListener { activity?.onBackPressed() }
        // The adapter gets the view model's own list, so toggle states kept there survive view
        // recreation.
        binding.rvNotifications.adapter =
            NotificationsAdapter(items = viewModel.notificationSettings, object : NotificationsAdapter.ToggleListener {
                override fun onNotificationToggled(notification: LiveNotificationType, enabled: Boolean) {
                    viewModel.onEvent(
                        LorviRexEvent.OnNotificationStateChanged(
                            notification = notification,
                            enabled = enabled
                        )
                    )
                }

            })
    }

    private fun observeViewModel() {
        viewModel.permissionState.observe(viewLifecycleOwner) { renderPermissionState(permissionState = it) }
        // Navigation arrives wrapped in Event and is unwrapped by EventObserver before it reaches
        // handleNavigation.
        viewModel.events.observe(viewLifecycleOwner, EventObserver<ScreenEvent> { handleNavigation(event = it) })
    }

    private fun renderPermissionState(permissionState: PermissionState) {
        renderNotificationsDisabled(permissionState.appNotificationsEnabled)
        renderAutostartPermission(permissionState.autostartRedirectEnabled)
    }

    private fun handleNavigation(event: ScreenEvent) {
        when (event) {
            ScreenEvent.OpenAppNotificationSettings -> openAppNotificationSettings()
            ScreenEvent.OpenAutostartSettings -> openAutostartSettings()
        }
    }

    private fun openAppNotificationSettings() {
        requireContext().openAppSettings()
    }

    private fun openAutostartSettings() {
        try {
            val intent = autostartSettingsIntentResolver.resolve(requireContext())
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), StringIds.autostart_settings_not_found, Toast.LENGTH_SHORT).show()
            DebugLog.e(e, "Could not resolve autostart settings screen")
        }
    }

    private fun renderNotificationsDisabled(notificationsEnabled: Boolean) {
        // The button and description show only while app notifications are off; for example, false
        // makes both visible.
        binding.tvNotificationsDisabledButton.isVisible = !notificationsEnabled
        binding.tvNotificationsDisabledDescription.isVisible = !notificationsEnabled
    }

    private fun renderAutostartPermission(autostartPermissionsDisabled: Boolean) {
        // Unlike the notification pair, these show when the flag is true: autostartRedirectEnabled
        // true makes both visible.
        binding.tvAutostartPermissionsButton.isVisible = autostartPermissionsDisabled
        binding.tvAutostartPermissionsDescription.isVisible = autostartPermissionsDisabled
    }

    private fun setupPermissionButtons() {
        binding.tvNotificationsDisabledButton.setOnClickListener {
            viewModel.onEvent(LorviRexEvent.EnableNotificationsClicked)
        }
        binding.tvAutostartPermissionsButton.setOnClickListener {
            viewModel.onEvent(LorviRexEvent.AutostartPermissionsClicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asked on every onCreate, so it is asked again when the fragment is recreated, for
        // instance on rotation.
        permissionLauncher.request(Manifest.permission.POST_NOTIFICATIONS)
    }

    companion object Factory {

        fun newInstance(): LorviRexSettingsFragment {
            return LorviRexSettingsFragment()
        }
    }
}
