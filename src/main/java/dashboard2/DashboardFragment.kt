/*
 * Shows the dashboard screen: a header, a toolbar title, a horizontal date strip with arrow
 * buttons, and a Compose area that draws each dashboard module. Taps and resumes become
 * DashboardAction events sent to the view model. Its state flow updates the avatar and the date
 * list, and its effect flow opens an announcement activity whose result is turned back into
 * actions. Tapping the title shows or hides the date strip and runs an arrow drawable's level
 * animation forward or in reverse.
 */
package dashboard2

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import announcement.ProgramDetailsAnnouncement
import app.extensions.getVisibleItemCount
import app.extensions.toPx
import pl.lanvovio.dietandtraining.R
import app.ui2.setImageColorFilter
import app.viewbinding.fragmentViewBinding
import autoclear.autoClearedValue
import base.mvvm.BaseFragment
import dagger.android.support.AndroidSupportInjection
import databinding.FragmentDashboardBinding
import calendar.DateItem
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.core.common.CenterLayoutManager
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementContainerActivity

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {
    private var arrowAnimator: ObjectAnimator? = null
    private val viewModel: DashboardViewModel by viewModels { viewModelFactory }

    /**
     * The lambda gets the binding and removes every scroll listener from rvDates, including the
     * one that setupDates adds.
     */
    private val binding: FragmentDashboardBinding by fragmentViewBinding(FragmentDashboardBinding::bind) {
        it.rvDates.clearOnScrollListeners()
    }

    /**
     * The adapter's Listener turns each date tap into a SelectDate action.
     */
    private val datesAdapter by autoClearedValue { DateListAdapter(Listener()) }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so state is reloaded when returning from the announcement activity
        // launched below.
        viewModel.sendEvent(DashboardAction.Reload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CHANGING makes the container animate size changes of its children, not only children
        // being added or removed.
        binding.contentContainer.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        setupViews()
        setupCompose()

        observeViewModel()
    }

    private fun setupCompose() {
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Each module is drawn by DashboardComponent, which gets the same factory this
                // fragment uses for its own view model.
                DashboardScreen(
                    viewModel = viewModel,
                    content = { module, moduleState ->
                        DashboardComponent(
                            module = module,
                            state = moduleState,
                            viewModelFactory = viewModelFactory
                        )
                    }
                )
            }
        }
    }

    private fun setupViews() {
        setupTitle()
        binding.headerView.setOnClickListener { viewModel.sendEvent(DashboardAction.AvatarClicked) }
        setupDates()
    }

    // Collects state and events while the view lifecycle is at least STARTED
    private fun observeViewModel() {
        val stateFlow = viewModel.state
        val minActiveState = Lifecycle.State.STARTED
        val stateOwner = viewLifecycleOwner
        // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
        // again on return, so the latest state is applied again after a stop.
        stateOwner.lifecycleScope.launch {
            stateOwner.lifecycle.repeatOnLifecycle(minActiveState) {
                stateFlow.collect { state ->
                    state.apply()
                }
            }
        }

        val eventsFlow = viewModel.effects
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            eventsOwner.lifecycle.repeatOnLifecycle(minActiveState) {
                eventsFlow.collect { event ->
                    when (event) {
                        is DashboardEffect.ShowEndProgramScreen -> openAnnouncement(event.programId)
                    }
                }
            }
        }
    }

    /**
     * An empty date list is skipped, so the strip keeps the dates it already shows.
     */
    private fun DashboardState.apply() {
        binding.headerView.setAvatar(user.avatar, user.id, user.name)

        if (dates.isNotEmpty()) {
            submitDates(dates)
        }
    }

    private fun setupTitle() {
        binding.toolbar.tvTitle.apply {
            val params = layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = params

            setText(R.string.menu_dashboard)

            setOnClickListener {
                toggleAnnouncement()
            }

            // Although the variable is called leftArrow, the drawable goes in the end slot, after
            // the title text.
            val leftArrow: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_rounded_arrow_animated)

            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, // start
                null, // top
                leftArrow, // end
                null // bottom
            )
            // ITEM_SPACING (8) is converted by toPx before it is used as padding.
            compoundDrawablePadding = ITEM_SPACING.toPx()

            arrowAnimator = leftArrow?.let {
                // Animates the drawable's level across its full 0–10000 range in 250 ms.
                // toggleAnnouncement plays this forward or in reverse.
                ObjectAnimator.ofInt(it, "level", 0, 10_000).apply {
                    duration = 250L
                    interpolator = AccelerateDecelerateInterpolator()
                }
            }
        }
    }

    private fun setupDates() {
        // A local copy, so the click lambdas below use the binding that exists at setup.
        val binding = binding
        val layoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, scrollingSpeedFactor = 0.3f)

        binding.rvDates.layoutManager = layoutManager
        binding.rvDates.adapter = datesAdapter

        // Left arrow scrolls backward
        binding.ivArrowLeft.setOnClickListener {
            val target = getScrollTarget(layoutManager, forward = false)
            binding.rvDates.smoothScrollToPosition(target)
        }

        // Right arrow scrolls forward
        binding.ivArrowRight.setOnClickListener {
            val target = getScrollTarget(layoutManager, forward = true)
            binding.rvDates.smoothScrollToPosition(target)
        }

        // Observe scroll to update arrow tint
        binding.rvDates.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateArrows()
            }
        })

        // Initial arrow state
        updateArrows()
    }

    // Update arrow colors based on scroll position
    private fun updateArrows() {
        updateArrow(binding.ivArrowLeft, -1)
        updateArrow(binding.ivArrowRight, 1)
    }

    // Greys out the arrow when the dates can't scroll further in the given direction
    private fun updateArrow(view: ImageView, direction: Int) {
        view.setImageColorFilter(
            if (!binding.rvDates.canScrollHorizontally(direction)) {
                requireContext().getColor(R.color.grey15)
            } else {
                null // Use default active color
            }
        )
    }

    /**
     * Pages by one screen of items. For example, with items 10–14 visible (count 5), forward gives
     * min(19, itemCount) and backward gives max(5, 0) = 5.
     */
    private fun getScrollTarget(manager: CenterLayoutManager, forward: Boolean): Int {
        val visibleCount = manager.getVisibleItemCount()
        return if (forward) {
            minOf(manager.findLastVisibleItemPosition() + visibleCount, datesAdapter.itemCount)
        } else {
            maxOf(manager.findFirstVisibleItemPosition() - visibleCount, 0)
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists during construction, before the
     * fragment is created.
     */
    private val announcementLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Result code 2 carries the program to restart. If the extra is missing, nothing
                // is sent. Other codes besides RESULT_OK are ignored.
                2 -> result.data?.getParcelableExtra<ProgramDetailsAnnouncement>("extra-announcement-action")?.let {
                    viewModel.sendEvent(DashboardAction.OnProgramEndedOpenRestartProgramSettings(it.programId))
                }
                Activity.RESULT_OK -> {
                    viewModel.sendEvent(DashboardAction.Dismiss)
                }
            }
        }

    private fun openAnnouncement(programId: Int) {
        val announcement = ProgramDetailsAnnouncement(programId)
        val intent = AnnouncementContainerActivity.createIntent(requireContext(), announcement)
        announcementLauncher.launch(intent)
    }

    private fun toggleAnnouncement() {
        binding.groupDates.apply {
            isGone = !isGone
            // Read after the flip, so reverse is true when the strip has just been hidden.
            val reverse = isGone

            if (reverse) {
                arrowAnimator?.reverse()
            } else {
                arrowAnimator?.start()
            }
        }
    }

    /**
     * Injects the fragment's dependencies before it is attached.
     */
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that viewModelFactory is set before the
        // viewModels delegate is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private inner class Listener : DateListAdapter.Listener {
        override fun onDateSelected(date: DateItem) {
            viewModel.sendEvent(DashboardAction.SelectDate(date))
        }
    }

    private fun submitDates(dates: List<DateItem>) {
        val binding = binding
        // This is -1 when no date is selected. In that case, scrolling and the title update are
        // skipped.
        val index = dates.indexOfFirst { it.isSelected }
        // Taken before submitList, because itemCount would already be non-zero inside the commit
        // callback.
        val isInitial = datesAdapter.itemCount == 0

        // The callback runs after the new list is committed, so the position index exists in the
        // adapter.
        datesAdapter.submitList(dates) {
            if (index == -1) {
                return@submitList
            }

            if (isInitial) {
                // Posting waits for a layout pass so centering can measure the items. On the first
                // load, the strip is then collapsed and the title tap opens it.
                binding.rvDates.post {
                    (binding.rvDates.layoutManager as CenterLayoutManager).scrollToCenter(binding.rvDates, index)
                    binding.groupDates.isVisible = false
                }
            } else {
                // Later updates scroll smoothly instead of jumping to the centre.
                binding.rvDates.smoothScrollToPosition(index)
            }

            updateDateLabel(dates[index])
        }
    }

    private fun updateDateLabel(date: DateItem) {
        val actual = date.date ?: return
        val today = LocalDate.now()
        // The difference is in days from today. For example, if today is the 10th and the date is
        // the 13th, diff is 3, so the day name is shown.
        val diff = ChronoUnit.DAYS.between(today, actual)

        val datetext: String = when (diff) {
            -1L -> getString(R.string.dashboard_yesterday)
            0L -> getString(R.string.dashboard_today)
            1L -> getString(R.string.dashboard_tomorrow)
            in 2..6 -> date.dayName
            else -> date.dateShort
        }

        binding.toolbar.tvTitle.text = datetext
    }

    /**
     * Lets a host set the current date. The strip updates through the state flow, not directly.
     */
    fun selectDate(date: LocalDate) {
        viewModel.sendEvent(DashboardAction.SetCurrentDate(date))
    }

    companion object {
        private const val ITEM_SPACING = 8

        fun newInstance(): DashboardFragment = DashboardFragment()
    }
}
