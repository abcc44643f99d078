/*
 * Runs the fasting-plan picker screen. On view creation it sets the title, observes the view
 * model's state events, sends the plan from the arguments as LoadConfig, and wires the toolbar
 * icon to Dismiss. Row taps come back through the adapter Listener and go on as SelectConfig. Each
 * state event then rebuilds the list (Loaded), redraws the selection (ConfigChanged) or pops the
 * back stack (Idle), so the screen only changes in response to the view model.
 */
package lannemex

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autoclear.autoClearedValue
import base.mvvm.BaseFragment
import databinding.FragmentIntermittentFastingPlanConfiguratorBinding
import app.di.ContextHolder
import events.EventObserver
import app.extensions.makeVisible
import app.fasting6.LanneMex
import valtaria.R
import app.viewbinding.fragmentViewBinding

abstract class BaseLanneMexFragment : BaseFragment(R.layout.fragment_intermittent_fasting_plan_configurator),
    ContextHolder,
    LanneMexAdapter.Companion.Listener {

    protected val binding by fragmentViewBinding(FragmentIntermittentFastingPlanConfiguratorBinding::bind)

    /**
     * Assigned only in showPlans, so a ConfigChanged must follow a Loaded, because
     * updateSelectedConfig reads it.
     */
    private var adapter by autoClearedValue<LanneMexAdapter>()
    private val viewModel: LanneMexConfiguratorViewModel by viewModels { viewModelFactory }

    /**
     * Open so subclasses can set another title; LanneMexFragment keeps this one.
     */
    protected open fun setTitle() {
        binding.toolbar.toolbarTitle.setText(R.string.intermittent_fasting_plan_configurator_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        observeState()
        loadConfigFromArguments()
        setupToolbar()
    }

    override fun onAttach(context: Context) {
        // Injection must happen before the viewModels delegate is first read in onViewCreated,
        // since that is when viewModelFactory is used; if componentFor returns null nothing is
        // injected.
        ContextHolder.ComponentLookup.componentFor(this)?.injectLanneMex(this)
        super.onAttach(context)
    }

    override fun onConfigSelected(config: LanneMex) {
        viewModel.onEvent(FastingEvent.SelectConfig(config))
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            this.setShowIcon(true)
            this.toolbarIcon.makeVisible()
            this.toolbarIcon.setOnClickListener(::onToolbarIconClick)
        }
    }

    private fun onToolbarIconClick(v: View) {
        this.viewModel.onEvent(FastingEvent.Dismiss)
    }

    private fun observeState() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and no
        // update reaches a dead binding.
        this.viewModel.state.observe(this.getViewLifecycleOwner(), EventObserver { state: FastingViewState ->
            this.handleState(state)
        })
    }

    private fun handleState(state: FastingViewState) {
        when (state) {
            is FastingViewState.Loaded -> this.showPlans(state.items, state.selectedConfig)
            is FastingViewState.ConfigChanged -> this.updateSelectedConfig(state.config)
            // Reached from Dismiss and also straight after every plan selection, so picking a plan
            // closes the screen.
            FastingViewState.Idle -> this.closeScreen()
        }
    }

    private fun loadConfigFromArguments() {
        // requireArguments throws when the fragment has no arguments bundle at all; a bundle
        // without the key falls back to the 16:8 plan.
        val config = this.requireArguments().getParcelable<LanneMex>("extra_fasting_config") ?: LanneMex.CONFIG_16_8
        this.viewModel.onEvent(FastingEvent.LoadConfig(config))
    }

    private fun closeScreen() {
        // Does nothing when the fragment is no longer attached, because activity is then null.
        this.activity?.getSupportFragmentManager()?.popBackStack()
    }

    private fun showPlans(items: List<PlanItem>, config: LanneMex) {
        // Every Loaded builds a new adapter with the given selection, replacing any earlier list.
        this.adapter = LanneMexAdapter(items, this, config)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false))
        binding.recyclerView.setAdapter(this.adapter)
    }

    private fun updateSelectedConfig(config: LanneMex) {
        this.adapter.updateSelectedConfig(config)
    }

    companion object {

        /**
         * Always creates LanneMexFragment. The key must match the one read in
         * loadConfigFromArguments.
         */
        fun newInstance(config: LanneMex): LanneMexFragment {
            val fragment = LanneMexFragment()
            val args = Bundle()
            args.putParcelable("extra_fasting_config", config)
            fragment.setArguments(args)
            return fragment
        }
    }
}
