/*
 * Hosts the tips pager and applies view-model output to it: one-off TipsEvent values load the
 * pages, request the notification permission or pop the back stack, while each state value is a
 * TipsFooter that moves the pager and restyles the footer. Button clicks and page changes go back
 * to the view model as TipsAction values. The adapter, tab mediator and page callback are held in
 * auto-cleared properties tied to the view.
 */
package app.fasting.tips

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import autoclear.autoClearedValue
import base.mvvm.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import di.Injectable
import events.EventObserver
import app.extensions.hide
import app.extensions.makeVisible
import app.extensions.openAppSettings
import app.notifications2.PermissionRequester
import pl.lanvovio.dietandtraining.valtaria.R
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaTipsBinding
import pl.lanvovio.dietandtraining.ui.components.ViewPager2PageChangeCallback
import app.viewbinding.fragmentViewBinding
import pl.lanvovio.dietandtraining.BaseApplication
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

abstract class TipsFragment : BaseFragment(R.layout.fragment_intermittent_fasting_tips), Injectable {

    protected val binding by fragmentViewBinding(FragmentValtaRiaTipsBinding::bind)
    /**
     * Scoped to this fragment and created on first access using viewModelFactory.
     */
    private val viewModel by viewModels<FastingTipsViewModel> { viewModelFactory }

    private var adapter: TipPagerAdapter by autoClearedValue()
    /**
     * The empty tab configuration block leaves every tab without text or icon.
     */
    private val mediator: TabLayoutMediator by autoClearedValue {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }
    }
    // Unregistered as the view's lifecycle ends, while the binding still holds the pager; by
    // onDestroyView both are already cleared.
    private var viewPagerCallback: ViewPager2PageChangeCallback by autoClearedValue(onDestroy = ::unregisterPageCallback)
    private val permissionRequester = PermissionRequester(this)

    private fun handleEvent(event: TipsEvent) {
        when (event) {
            is TipsEvent.ShowTips -> showTips(event.items)
            TipsEvent.RequestNotificationPermission -> requestNotificationPermission()
            TipsEvent.NavigateBack -> navigateBack()
        }
    }

    private fun showTips(items: List<TipItem>) {
        // Each ShowTips builds a new adapter over the given list; passing this fragment makes the
        // pages child fragments tied to its lifecycle.
        adapter = TipPagerAdapter(this, items)
        binding.viewPager.adapter = adapter
        // attach needs the pager to have an adapter already, so it must follow the assignment
        // above.
        mediator.attach()
    }

    private fun showFooter(footer: TipsFooter) {
        // The pager moves first and the footer then updates; for example DeclineFooter(2) scrolls
        // to page 2 and shows the decline button.
        selectPage(position = footer.position)
        updateFooter(footer)
    }

    private fun updateFooter(footer: TipsFooter) {
        // Animates the size and position changes caused by the text and visibility updates below.
        TransitionManager.beginDelayedTransition(binding.rootLayout, ChangeBounds())
        binding.confirmButton.text = getString(footer.confirmButtonTextRes)
        if (footer.declineVisible) {
            binding.btnActionDecline.makeVisible()
        } else {
            binding.btnActionDecline.hide()
        }
    }

    private fun selectPage(position: Int) {
        // Skips the call when the pager already shows this page, for example after a swipe the
        // page callback just reported.
        if (binding.viewPager.currentItem == position) {
            return
        }
        binding.viewPager.setCurrentItem(position, true)
    }

    private fun bindListeners() {
        binding.dismissButton.setOnClickListener {
            viewModel.onEvent(TipsAction.DismissClicked)
        }

        binding.confirmButton.setOnClickListener {
            viewModel.onEvent(TipsAction.ConfirmClicked)
        }

        binding.btnActionDecline.setOnClickListener {
            viewModel.onEvent(TipsAction.DeclineClicked)
        }

        // Kept in a field so the same instance can be unregistered in onDestroyView.
        viewPagerCallback = ViewPager2PageChangeCallback { position ->
            viewModel.onEvent(TipsAction.SelectPage(position))
        }
        binding.viewPager.registerOnPageChangeCallback(viewPagerCallback)
    }

    private fun obtainEvents() {
        viewModel.getEffects().observe(viewLifecycleOwner, EventObserver { event ->
            handleEvent(event)
        })
    }

    private fun obtainState() {
        // Every state value is a footer, applied through showFooter.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            showFooter(state)
        }
    }

    private fun loadTips() {
        viewModel.onEvent(TipsAction.LoadTips)
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as? BaseApplication)?.injector?.injectTips(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set up before LoadTips is sent, and the listeners are bound last.
        obtainEvents()
        obtainState()

        loadTips()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reports ViewDestroyed to the view model after the base onResume has run.
        viewModel.onEvent(TipsAction.ViewDestroyed)
    }

    private fun unregisterPageCallback(callback: ViewPager2PageChangeCallback) {
        binding.viewPager.unregisterOnPageChangeCallback(callback)
    }

    private fun requestNotificationPermission() {
        // A denial opens the app settings screen instead of asking again.
        permissionRequester.request(Manifest.permission.POST_NOTIFICATIONS) { isGranted ->
            if (isGranted.not()) {
                requireContext().openAppSettings()
            }
        }
    }

    private fun navigateBack() {
        // Has no effect when the fragment is not attached to an activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        /**
         * Returns the concrete subclass, as TipsFragment itself is abstract.
         */
        fun newInstance() = DefaultTipsFragment()
    }
}
