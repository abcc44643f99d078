/*
 * Base screen that shows categories as tabs over a ViewPager2, driven by
 * MindfulnessPagerViewModel. Retry taps, page swipes and tab requests from list pages or callers
 * reach the view model as PagerIntent values. Its PagerState decides whether the progress view,
 * the no-network layout or the pages are visible. Its PagerEffect events move the pager to a given
 * tab. Each Success state rebuilds the adapter and the tab mediator, and subclasses turn
 * sub-screen requests into navigation.
 */
package mindfulness

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.category.Category
import app.extensions.pxToDp
import app.extensions.setTabPadding
import events.EventObserver
import app.navigation2.ScreenChangeUseCase
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlin.reflect.KClass
import mindfulness.list.BaseMindfulnessListFragment
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import databinding.FragmentMindfulnessPagerBinding

abstract class MindfulnessPagerFragment : BaseFragment(R.layout.fragment_mindfulness_pager),
    BaseMindfulnessListFragment.PositionListener {

    companion object {

        /**
         * The base class is abstract, so the factory returns the live subclass.
         */
        fun newInstance() =
            LiveMindfulnessPagerFragment()
    }

    private val binding by fragmentViewBinding(FragmentMindfulnessPagerBinding::bind)

    private val viewModel by viewModels<MindfulnessPagerViewModel> { viewModelFactory }

    @Inject
    lateinit var screenChangeUseCase: ScreenChangeUseCase

    /**
     * Kept so the previous mediator can be detached before tabs are rebuilt, and dropped together
     * with the view.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    abstract fun onSubScreenRequested(subScreen: String, data: Any?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        setupClickListeners()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        tabLayoutMediator = null
        super.onDestroyView()
    }

    /**
     * List pages report their category id here, and the tab is then selected without animation.
     */
    override fun onPositionSelected(categoryId: Int) {
        viewModel.onEvent(PagerIntent.TabInitialized(categoryId, false))
    }

    private fun setupTitle() {
        binding.toolbar.toolbarTitle.setText(R.string.pagertitle_mindfulness_categories)
    }

    private fun setupClickListeners() {
        binding.noNetworkLayout.btnRetryConnection.setOnClickListener {
            viewModel.onEvent(PagerIntent.Refresh)
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.viewProgress.isVisible = state == PagerState.Loading
            binding.noNetworkLayout.root.isVisible = state == PagerState.NoNetwork
            if (state is PagerState.Success) {
                showCategories(state.categories)
            }
        }

        viewModel.events.observe(viewLifecycleOwner, EventObserver<PagerEffect> { effect ->
            when (effect) {
                is PagerEffect.SelectTab -> {
                    // The position comes from the view model, so it must index the current
                    // adapter's categories.
                    binding.pager.setCurrentItem(effect.position, effect.animated)
                }
            }
        })
    }

    private fun showCategories(categories: List<Category>) {
        // Detaching first stops the old mediator from following the pager while a new adapter and
        // a fresh mediator replace it.
        tabLayoutMediator?.detach()
        setupPager(categories)
        setupTabs(categories)
    }

    private fun setupTabs(categories: List<Category>) {
        binding.tabLayout.apply {
            val tabPaddingSize =
                resources.getDimensionPixelOffset(R.dimen.mindfulness_tabs_padding_horizontal)
            // The pixel offset from resources is converted to dp before it is handed to
            // setTabPadding.
            setTabPadding(tabPaddingSize.pxToDp())
        }

        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            val category = categories[position]
            // Blank titles fall back to the category's default title resource
            tab.text = category.getTitle().takeIf { !it.isBlank() } ?: getString(category.getType())
        }.also { mediator ->
            mediator.attach()
        }
    }

    private fun setupPager(categories: List<Category>) {
        binding.pager.apply {
            // Keeps every category page alive, so switching tabs never recreates a list. The pager
            // takes no limit below one, so an empty list keeps one.
            offscreenPageLimit = categories.size.coerceAtLeast(1)
            adapter = CategoryPagerAdapter(this@MindfulnessPagerFragment, categories)
            // Every selection is reported by position, including those caused by setCurrentItem
            // from a SelectTab effect.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onEvent(PagerIntent.PageChanged(position))
                }
            })
        }
    }

    /**
     * The category is named by its class, and the view model resolves it to a tab.
     */
    fun <T : Category> openCategory(category: KClass<T>) {
        viewModel.onEvent(PagerIntent.CategoryOpened(category))
    }

    /**
     * Same request as onPositionSelected, except that the switch is animated.
     */
    fun selectTabAnimated(categoryId: Int) {
        viewModel.onEvent(PagerIntent.TabInitialized(categoryId, true))
    }
}
