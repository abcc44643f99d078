/*
 * Shows one category's mindfulness items in a two-column grid and turns the view model's
 * navigation effects into screen changes. In onCreate the fragment reads its category from the
 * arguments, sends Init to the view model and looks for a parent that can take redirects; every
 * onStart then sends OnResume. Once the view exists, the grid is set up and two flows are
 * collected while the view is at least started: states feed the adapter and effects go to
 * handleEffect. Subclasses decide how many of the two columns each view type spans.
 */
package mindfulness.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import app.category.Category
import app.mindfulness.item.ContentItem
import app.navigation2.ScreenChangeUseCase
import autoclear.autoClearedValue
import base.mvvm.BaseFragment
import app.viewbinding.fragmentViewBinding as viewBinding
import databinding.FragmentMindfulnessListBinding
import pl.lanvovio.dietandtraining.ui.mindfulness.breath.BreathActivity
import app.feed.ui.FeedAdapter
import app.feed.ui.MindfulnessListAdapter
import pl.lanvovio.dietandtraining.ui.mindfulness.player.MindfulnessPlayerActivity
import pl.lanvovio.dietandtraining.ui.navigation.MindfulnessScreen

abstract class BaseMindfulnessListFragment : BaseFragment(R.layout.fragment_mindfulness_list) {

    /**
     * Set only in onCreate by resolveHost, and stays null unless the parent fragment implements
     * PositionListener.
     */
    private var positionHost: PositionListener? = null

    /**
     * Filled by the injection in onAttach, so it must not be read before the fragment is attached.
     */
    @Inject lateinit var screenChangeUseCase: ScreenChangeUseCase

    protected val viewModel: MindfulnessListViewModel by viewModels{viewModelFactory}

    private val binding: FragmentMindfulnessListBinding by viewBinding(FragmentMindfulnessListBinding::bind)

    private val adapter: MindfulnessListAdapter by autoClearedValue {
        // Both listeners send the tapped item together with this fragment's category: the first as
        // a plain selection, the second as OnItemAction1Selected.
        MindfulnessListAdapter(
            object : FeedAdapter.ItemClickListener {
                override fun onClick(item: ContentItem) {
                    viewModel.handleEvent(ScreenAction.OnItemSelected(category, item))
                }
            },
            object : FeedAdapter.ItemClickListener {
                override fun onClick(item: ContentItem) {
                    viewModel.handleEvent(ScreenAction.OnItemAction1Selected(category, item))
                }
            }
        )
    }

    protected val category: Category by lazy {
        // Throws if the fragment has no arguments or no category under EXTRA_CATEGORY; newInstance
        // always stores one there.
        requireArguments().getParcelable(EXTRA_CATEGORY)!!
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so screenChangeUseCase is set before any later
        // lifecycle callback uses it.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Init is sent before the view and its collectors exist, while OnResume in onStart follows
        // on every start, the first included.
        viewModel.handleEvent(ScreenAction.Init(category))

        resolveHost()
    }

    override fun onStart() {
        super.onStart()

        viewModel.handleEvent(ScreenAction.OnResume(category))
    }

    private fun setupRecyclerView() = with(binding.mRecyclerList) {
        this.adapter = this@BaseMindfulnessListFragment.adapter

        setHasFixedSize(true)

        layoutManager = createLayoutManager()
    }

    private fun createLayoutManager(): GridLayoutManager = GridLayoutManager(
        requireContext(),
        2
    ).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With two columns, a type for which spanSizeForType returns 2 fills a whole row,
                // while 1 puts two items side by side.
                val typeIndex = adapter.getItemViewType(position)
                return spanSizeForType(typeIndex)
            }
        }
    }

    /**
     * Must return 1 or 2, because GridLayoutManager throws when an item asks for more spans than
     * the grid's span count.
     */
    abstract fun spanSizeForType(typeIndex: Int): Int

    /**
     * Only a parent fragment can receive redirects. With no such parent, positionHost stays null and
     * RedirectToCategory effects are dropped.
     */
    private fun resolveHost() {
        positionHost = when {
            parentFragment is PositionListener -> {
                parentFragment as PositionListener
            }

            else -> {
                null
            }
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on the next start, so
            // the adapter is not updated while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .collect { state -> state?.let(::dispatchClick) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                    .effects
                    .collect { handleEffect(it) }
            }
        }
    }

    private fun dispatchClick(state: UiState) {
        // Only hands the state's items and playback states to the adapter; no click is handled
        // here.
        adapter.submitItems(state.items, state.playbackStates)
    }

    /**
     * Open so that a subclass can handle effects this when ignores; the else branch drops every
     * other effect.
     */
    protected open fun handleEffect(effect: NavigationEvent) {
        when (effect) {
            is NavigationEvent.OpenBreathScreen -> {
                val intent = BreathActivity.newIntent(requireContext(), effect.category)
                context?.startActivity(intent)
            }

            is NavigationEvent.OpenDetailsScreen -> {
                // The use case is called inside a coroutine on the fragment's own lifecycle scope,
                // not the view's, so it keeps running after the view is destroyed.
                lifecycleScope.launch {
                    screenChangeUseCase(MindfulnessScreen.MindfulnessDetails(effect.item))
                }
            }

            is NavigationEvent.OpenPlayerScreen -> {
                context?.startActivity(
                    MindfulnessPlayerActivity.createIntent(
                        requireContext(),
                        effect.model
                    )
                )
            }

            is NavigationEvent.RedirectToCategory -> {
                // The effect is dropped when no parent PositionListener was found.
                positionHost?.onPositionSelected(effect.categoryId)
            }


            is NavigationEvent.OpenFullPlayerScreenIfPossible -> {
                lifecycleScope.launch {
                    screenChangeUseCase(MindfulnessScreen.FullPlayerIfPossible(effect.model))
                }
            }

            is NavigationEvent.OpenMiniPlayer -> {
                lifecycleScope.launch {
                    screenChangeUseCase(MindfulnessScreen.MiniPlayer(effect.model))
                }
            }

            // Nothing to open
            IdleAction -> Unit

            // The live effects are handled by MindfulnessListFragment
            else -> Unit
        }
    }

    companion object {

        const val EXTRA_CATEGORY: String = "EXTRA_CATEGORY"

        /**
         * Returns the concrete MindfulnessListFragment and stores the category under
         * EXTRA_CATEGORY, where the category property later reads it.
         */
        fun newInstance(category: Category): MindfulnessListFragment {
            val f = MindfulnessListFragment()

            val args = Bundle()

            args.putParcelable(EXTRA_CATEGORY, category)

            f.arguments = args

            return f
        }
    }

    interface PositionListener {
        fun onPositionSelected(position: Int)
    }
}
