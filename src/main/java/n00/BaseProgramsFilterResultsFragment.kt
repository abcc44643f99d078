/*
 * Shows the training programs that match the current filters as a list, fed by a ProgramsViewModel
 * shared at activity scope. onCreate injects dependencies and requires the parent fragment to
 * implement ProgramListFragmentListener. onViewCreated subscribes to the view model's filter state
 * and messages, then sets the title through the subclass's setScreenTitle. Each filter update
 * either builds the adapter or refreshes it, and a tapped program is passed first to the view
 * model and then to the parent. newInstance always builds the toolbar subclass and passes an
 * optional title through the arguments.
 */
package n00

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cyneren.ProgramAdapter
import app.cyneren.ProgramListAdapter
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import pl.lanvovio.dietandtraining.App
import pl.lanvovio.dietandtraining.R
import databinding.FragmentProgramsFilterResultsBinding
import programs.filter.ProgramsFilterState
import app.training4.Program
import programs.tags.getGoalTag
import programs.tags.getTopic
import ui.trainings.list.ProgramsViewModel
import ui.trainings.list.ProgramsViewState

abstract class BaseProgramsFilterResultsFragment : BaseFragment(R.layout.fragment_programs_filter_results),
    ProgramAdapter.ProgramListener {

    protected val binding by fragmentViewBinding(FragmentProgramsFilterResultsBinding::bind)

    /**
     * Scoped to the activity, so this fragment shares filter state with other fragments of the
     * same activity.
     */
    private val viewModel by activityViewModels<ProgramsViewModel> { viewModelFactory }

    private lateinit var listener: ProgramListFragmentListener
    /**
     * Null until the first results arrive; after that the same adapter is reused and only its
     * program list is swapped.
     */
    private var adapter: ProgramListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getComponentFrom(requireContext())?.inject(this)
        // Runs in onCreate, so a parent of the wrong type fails with ClassCastException before any
        // view is built.
        attachListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        val title = arguments?.getString(ARG_SCREEN_TITLE) ?: getString(R.string.programs_filtering_results)
        setScreenTitle(title)
    }

    private fun observeViewModel() {
        viewModel.run {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and are added again when it is recreated.
            filtersLiveData.observe(viewLifecycleOwner, ::onResultsChanged)
            messages.observe(viewLifecycleOwner, ::showError)
        }
    }

    private fun onResultsChanged(filters: ProgramsFilterState?) {
        // A null state is ignored and leaves the list as it was.
        filters?.let {
            showPrograms(filters.programs, filters.activeProgramId)
        }
    }

    private fun showPrograms(programs: List<Program>, activeProgramId: Int?) {
        // A title argument means a topic screen: the first program's goal topic is reported, or an
        // empty id when the list is empty or has no topic. Without a title, filters are cleared.
        if (arguments?.getString(ARG_SCREEN_TITLE) != null) {
            viewModel.onInfoClick(programs.firstOrNull()?.getGoalTag()?.getTopic()?.id ?: "")
        } else {
            viewModel.clearFilters()
        }

        // Inside let, it is the current adapter value, so the first update creates the adapter and
        // later ones update it in place.
        adapter.let {
            if (it == null) {
                adapter = ProgramListAdapter(programs, requireContext(), this)
            } else {
                it.programs = programs
                it.notifyDataSetChanged()
            }
        }

        binding.programsList.let {
            // A new layout manager and the adapter are attached on every update, not only the
            // first.
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    /**
     * Returns the active program's id rather than a list index, or -1 when there is none; the cast
     * throws if uiState holds null or a value of another type.
     */
    override val selectedPosition: Int
        get() = ((viewModel.uiState.value as ProgramsViewState).activeProgram?.id ?: -1)

    override fun onProgramSelected(program: Program) {
        // The view model is notified first, then the parent listener that was set in onCreate.
        viewModel.onProgramDetails(program.id)
        listener.onProgramChosen(program)
    }

    private fun attachListener() {
        // A null parent or a parent of another type fails the cast; the failure is rethrown as
        // ClassCastException naming the parent.
        listener = try {
            parentFragment as ProgramListFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement ProgramListFragmentListener")
        }
    }

    protected abstract fun setScreenTitle(title: String)

    companion object {

        interface ProgramListFragmentListener {
            fun onProgramChosen(program: Program)
        }

        private const val ARG_SCREEN_TITLE = "arg_screen_title"

        // A null title is still stored, so the fragment falls back to the default string and
        // clears filters instead of reporting a topic.
        fun newInstance(
            screenTitle: String? = null
        ): ToolbarProgramsFilterResultsFragment {
            val args = Bundle().apply {
                putString(ARG_SCREEN_TITLE, screenTitle)
            }
            return ToolbarProgramsFilterResultsFragment().apply {
                arguments = args
            }
        }
    }
}
