/*
 * Shows the workouts tab as a RecyclerView list driven by WorkoutListViewModel. The fragment
 * injects its dependencies in onAttach and builds the view model through its own factory. When the
 * view is created, it observes the view model's state and one-shot navigation events. Adapter
 * clicks become ViewEvents sent to the view model, which answers with navigation events. navigate
 * then hands workouts and live streams to the parent fragment's listener or opens the pricing
 * screen. Injection must come before viewModel is first read, because the factory reads the
 * injected fields.
 */
package app.workout.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.analytics2.AnalyticManager
import app.diet.graphql.LayoutIds
import app.domain.LiveTeasersFlowUseCase
import app.mapper.TrainingRepository
import app.training2.TrainingDayInfo
import app.ui.list.WorkoutListAdapter
import base.mvvm.BaseFragment
import events.EventObserver
import javax.inject.Inject
import livestream.LiveStream
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.billing.usecase.ObservePaymentSuccessUseCase
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/**
 * The single workouts tab. The parent fragment must implement WorkoutListFragmentListener.
 */
class WorkoutListFragment : BaseFragment(LayoutIds.fragment_workout_list),
    WorkoutListAdapter.Companion.CategoryClickListener {

    companion object {
        /**
         * Callbacks the parent fragment receives for navigation; if the parent does not implement
         * them, those navigations are dropped.
         */
        interface WorkoutListFragmentListener {
            fun onTrainingClicked(training: TrainingDayInfo)
            fun onLiveStreamSelected(liveStream: LiveStream)
        }
    }

    @Inject lateinit var trainingRepository: TrainingRepository
    @Inject lateinit var liveTeasersFlowUseCase: LiveTeasersFlowUseCase
    @Inject lateinit var observePaymentSuccessUseCase: ObservePaymentSuccessUseCase
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var analyticManager: AnalyticManager

    /**
     * The factory reads the lateinit fields only when the view model is first created, so the
     * injection in onAttach has to come first. analyticManager is assigned after construction
     * instead of being passed to the constructor.
     */
    private val viewModel by viewModels<WorkoutListViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkoutListViewModel(
                trainingRepository, liveTeasersFlowUseCase, observePaymentSuccessUseCase, accountManager
            ).also { it.analyticManager = analyticManager } as T
        }
    }

    /**
     * Created once with the fragment and kept across view recreations; the fragment itself
     * receives the adapter's clicks.
     */
    private val adapter = WorkoutListAdapter(this)

    /**
     * Evaluated on every access, so it is null when there is no parent or the parent is not a
     * WorkoutListFragmentListener, and the listener calls in navigate then do nothing.
     */
    private val listener get() = parentFragment as? WorkoutListFragmentListener

    override fun onAttach(context: Context) {
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is an empty container; the list is added to it here.
        (view as ViewGroup).addView(RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        })
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each state is
        // converted to list items and handed to the adapter.
        viewModel.state.observe(viewLifecycleOwner) { adapter.submitList(it.toListItems()) }
        viewModel.events.observe(viewLifecycleOwner, EventObserver { navigate(it) })
        // Sent on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        viewModel.onEvent(WorkoutListViewModel.ViewEvent.Load)
    }

    private fun navigate(navigation: WorkoutListNavigation) {
        when (navigation) {
            is WorkoutListNavigation.OpenWorkoutScreen -> listener?.onTrainingClicked(navigation.workout)
            is WorkoutListNavigation.OpenLiveDetailsScreen -> listener?.onLiveStreamSelected(navigation.liveStream)
            is WorkoutListNavigation.OpenStreamPlayerScreen -> listener?.onLiveStreamSelected(navigation.stream)
            // No live stream is available, so nothing is opened.
            WorkoutListNavigation.NoLiveStreamScreen -> Unit
            WorkoutListNavigation.OpenPaywallScreen -> startActivity(PricingActivity.createIntent(requireContext()))
        }
    }

    /**
     * Click callbacks only forward to the view model; any navigation comes back later through the
     * events stream.
     */
    override fun onCategoryClick(category: TrainingDayInfo) =
        viewModel.onEvent(WorkoutListViewModel.ViewEvent.OpenWorkout(category))

    override fun onLiveItemClick(liveStream: LiveStream) =
        viewModel.onEvent(WorkoutListViewModel.ViewEvent.LiveStreamSelected(liveStream))

    override fun onJoinClick(liveStream: LiveStream) =
        viewModel.onEvent(WorkoutListViewModel.ViewEvent.StreamSelected(liveStream))

    override fun onInfoClick(liveStream: LiveStream) =
        viewModel.onEvent(WorkoutListViewModel.ViewEvent.LiveStreamOpened(liveStream))
}
