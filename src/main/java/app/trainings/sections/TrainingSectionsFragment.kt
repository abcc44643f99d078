/*
 * Hosts a two-tab pager of single workouts and programs inside a parent fragment, and passes the
 * callbacks of its child pages up to that parent. The companion factories write arguments that are
 * read back through getters. Those arguments decide which tab opens first and go to
 * SectionsAdapter, which picks the programs screen from them. The parent must implement
 * TrainingSectionsListener and is bound in onCreate, and dependencies are injected in onAttach.
 * onViewCreated then sets up the toolbar, the pager and the unseen-live badge, in that order.
 */
package app.trainings.sections

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.FragmentTrainingSectionsBinding
import app.diet.graphql.AvatarResIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.domain.LiveFlagFlowUseCase
import app.extensions.makeVisible
import app.training2.TrainingDayInfo
import app.viewbinding.fragmentViewBinding
import app.workout.list.WorkoutListFragment
import base.mvvm.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.launch
import livestream.LiveStream
import pl.lanvovio.dietandtraining.BaseApplication
import app.training4.Program
import ui.trainings.list.BaseProgramsFragment

class TrainingSectionsFragment : BaseFragment(layoutId = LayoutIds.fragmentTrainingSections), BaseProgramsFragment.Companion.ProgramsFragmentListener, WorkoutListFragment.Companion.WorkoutListFragmentListener {

    private val binding by fragmentViewBinding(FragmentTrainingSectionsBinding::bind)

    @Inject lateinit var observeNewUnseenLivesUseCase: LiveFlagFlowUseCase

    private lateinit var listener: TrainingSectionsListener

    private fun attachListener() = try {
        // The cast runs in onCreate, so a wrong host fails early with ClassCastException instead
        // of at the first forwarded callback. The listener is lateinit, so callbacks must not
        // arrive before onCreate.
        listener = parentFragment as TrainingSectionsListener
    } catch (ex: Exception) {
        throw ClassCastException("$parentFragment must implement ProgramFragmentListener")
    }

    private val forwardSubScreen: String? get() = arguments?.getString("extra_forward_subscreen")
    /**
     * A missing key gives the default -1, which becomes null, so a program id of -1 cannot be
     * requested.
     */
    private val programId: Int? get() = arguments?.getInt("extra_program_id", -1)?.takeIf { it != -1 }
    private val subScreenId: String? get() = arguments?.getString("subscreen_id")
    /**
     * A missing key or a value that is not a SectionType gives null.
     */
    private val requestedSection: SectionType? get() =
        arguments?.getSerializable("extra_requested_section") as? SectionType

    private fun getTabTitle(position: Int): String {
        // Titles are chosen by position and must follow the order of SECTIONS: index 1 is
        // PROGRAMS, and any other index gets the single workouts title.
        return getString(when (position) {
            1 -> StringIds.programsTabTitle
            else -> StringIds.singleWorkoutsTabTitle
        })
    }

    private fun setupToolbar() = binding.toolbarInclude.apply {
        // The toolbar is filled in only while its menu is empty, so a toolbar that already has
        // items is left as it is.
        if (toolbar.menu.size() == 0) {
            title.setText(StringIds.trainingSectionsTitle)
            if (arguments?.getBoolean("extra_back_button_visibility", false) == true) {
                toolbarIcon.apply {
                    makeVisible()
                    setOnClickListener {
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    private fun setupViewPager() {
        // Keeps one neighbouring page alive, so with two pages both stay created. Swiping is
        // turned off, so only tab taps change pages.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = SectionsAdapter(
            this, SECTIONS, forwardSubScreen, programId, subScreenId
        )
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()

        // Copied into a local because the getter reads the arguments again on each call; the local
        // lets the null check smart-cast.
        val requestedSection = requestedSection
        if (requestedSection != null) {
            // An explicit section wins over the extras below. Both enum values are in SECTIONS, so
            // indexOf gives a valid index, and the page switches without animation.
            binding.viewPager.setCurrentItem(SECTIONS.indexOf(requestedSection), false)
            return
        }

        // Any programs extra opens index 1, the PROGRAMS page, where SectionsAdapter builds the
        // matching screen from the same extras.
        if (forwardSubScreen != null || programId != null || subScreenId != null) {
            binding.viewPager.setCurrentItem(1, false)
        }
    }

    // Shows the badge on the first tab while there are unseen live streams.
    private fun observeEvents() {
        val flow = observeNewUnseenLivesUseCase(LiveStream.LiveStreamType.TRAINING)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return. Tab 0 is the single
                // workouts tab, and its badge is created on the first emission.
                flow.collect { show ->
                    binding.tabLayout.getTabAt(
                        0
                    )?.orCreateBadge?.apply {
                        isVisible = show
                        backgroundColor = requireContext().getColor(
                            AvatarResIds.badgeBackground
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewPager attaches the tab mediator that creates the tabs, so it runs before
        // observeEvents looks up tab 0.
        setupToolbar()
        setupViewPager()
        observeEvents()
    }

    /**
     * These callbacks from both pages are forwarded unchanged to the parent listener bound in
     * onCreate.
     */
    override fun openFilters() {
        listener.onProgramsOpened()
    }

    override fun showPrograms(programs: List<Program>, filteredGroupTitle: String) {
        listener.onProgramsFiltered(programs, filteredGroupTitle)
    }

    override fun onTrainingClicked(training: TrainingDayInfo) {
        listener.onTrainingSelected(training)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before onViewCreated reads
        // observeNewUnseenLivesUseCase. When no component is returned, nothing is injected.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onLiveStreamSelected(liveStream: LiveStream) {
        listener.onLiveStreamSelected(liveStream)
    }

    override fun openProgram(program: Program) {
        listener.onProgramSelected2(program)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
    }

    /**
     * The position indexes SECTIONS, with 0 for single workouts and 1 for programs. The current
     * page is not set again.
     */
    fun selectSection(position: Int) {
        if (binding.viewPager.currentItem != position) {
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    companion object {
        private val SECTIONS = listOf(SectionType.SINGLE_WORKOUTS, SectionType.PROGRAMS)

        /**
         * Sets both a program id and a forwarded subscreen. SectionsAdapter prefers the id, and
         * either extra makes the pager open on programs.
         */
        fun newInstanceForProgram(showBackButton: Boolean, programId: Int) =
            TrainingSectionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_back_button_visibility", showBackButton)
                    putString("extra_forward_subscreen", "subscreen_program")
                    putInt("extra_program_id", programId)
                }
            }

        /**
         * A null section writes no key, so with no other extras the pager stays on index 0.
         */
        fun newInstanceForSection(showBackButton: Boolean, requestedSection: SectionType?) =
            TrainingSectionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_back_button_visibility", showBackButton)
                    requestedSection?.let { putSerializable("extra_requested_section", it) }
                }
            }

        /**
         * The id may be null and is passed, together with the subscreen name, to
         * BaseProgramsFragment.createForSubscreen.
         */
        fun newInstanceForSubscreen(
            showBackButton: Boolean, forwardSubscreen: String, id: String?
        ) = TrainingSectionsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("extra_back_button_visibility", showBackButton)
                putString("extra_forward_subscreen", forwardSubscreen)
                putString("subscreen_id", id)
            }
        }

        /**
         * Implemented by the parent fragment. Each method receives one forwarded child callback:
         * openFilters arrives as onProgramsOpened and openProgram as onProgramSelected2.
         */
        interface TrainingSectionsListener {

            fun onProgramsOpened()

            fun onProgramsFiltered(programs: List<Program>, groupTitle: String)

            fun onProgramSelected2(program: Program)

            fun onTrainingSelected(training: TrainingDayInfo)

            fun onLiveStreamSelected(liveStream: LiveStream)

        }
    }

}
