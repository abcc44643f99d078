/*
 * Hosts a counter child fragment and forwards the child's listener callbacks to the view model as
 * FastingEvent objects. When the view is created, it places the child fragment, sets itself as the
 * child's listener, and then starts collecting view model states. Each Loaded state seen while the
 * view is resumed sends a Reset back to the view model.
 */
package fasting.wrapper

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import base.mvvm.BaseFragment
import app.di.ContextHolder
import app.fasting6.LanneMex
import app.fasting.screens.BaseValtaRiaCounterFragment
import app.intro.R

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class FastingWrapperFragment : BaseFragment(R.layout.fragment_fasting_wrapper), ContextHolder,
    BaseValtaRiaCounterFragment.Companion.Listener {

    /**
     * Created lazily on first access with the injected viewModelFactory, so onAttach injection
     * must come first.
     */
    private val viewModel: ValtaRiaWrapperViewModel by viewModels { viewModelFactory }

    /**
     * Injection runs before the view model is first read in onViewCreated; if no injector is
     * found, nothing is injected.
     */
    override fun onAttach(context: Context) {
        ContextHolder.ComponentLookup.componentFor(this)?.injectFastingWrapper(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showConfigSheet()
        observeViewModel()
    }

    private fun showConfigSheet() {
        val fragment = BaseValtaRiaCounterFragment.newInstance()
        fragment.listener = this
        // replace removes whatever fragment is already in the container, so each new view gets a
        // fresh child.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fasting_container, fragment)
            .commit()
    }

    override fun openFastingConfig() {
        viewModel.onEvent(FastingEvent.Back)
    }

    override fun openKnowledgeScreen() {
        viewModel.onEvent(FastingEvent.Close)
    }

    override fun showFastingDetails(config: LanneMex) {
        viewModel.onEvent(FastingEvent.OnOpenFastingConfigScreen(config))
    }

    override fun showArticle(url: String) {
        // requireContext throws if the fragment is detached.
        viewModel.onEvent(FastingEvent.OpenArticle(requireContext(), url))
    }

    /** Sends a reset event for every loaded state while the view is resumed. */
    private fun observeViewModel() {
        val loadedStates = viewModel.getEvents()
            .filter { it is FastingUiState.Loaded }
        // Scoping to the view lifecycle ends collection when the view is destroyed, even if the
        // fragment lives on.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled below RESUMED and restarts on each resume.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadedStates.collect {
                    viewModel.onEvent(FastingEvent.Reset)
                }
            }
        }
    }

    companion object {

        fun newInstance(): FastingWrapperFragment = FastingWrapperFragment()
    }
}
