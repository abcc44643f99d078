/*
 * Base for pricing screens that show product categories as swipeable tabs of plans and hand user
 * actions to an injected PricingPresenter. The host activity must implement Listener, and this is
 * checked in onCreate. In the lifecycle, the presenter is bound in onCreate, attached in onResume
 * and detached in onDestroyView. load runs from onViewCreated and again from the retry button. The
 * presenter reports back through the PricingView methods, which update views through the nullable
 * binding. Subclasses adjust tab titles and tab selection through the open TabLayout extensions.
 */
package pl.lanvovio.dietandtraining.ui.pricing.modern

import app.analytics2.AnalyticManager
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import pl.lanvovio.dietandtraining.R
import app.mvp.MvpFragment as BaseFragment
import com.google.android.material.tabs.TabLayout
import databinding.LayoutPlansBinding
import di.Injector
import events.AnalyticsEvents
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import pl.lanvovio.dietandtraining.ui.main.MainActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingStyle
import pricing.PricingPresenter
import pricing.PricingTabArgs
import pricing.PricingView
import results.ResultListener
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import utils.TransactionDialogs
import utils.animateVisibility
import javax.inject.Inject

abstract class ModernPricingBaseFragment : BaseFragment<PricingView>(), PricingView, ProductsTabFragment.Listener {

    @Inject
    internal lateinit var presenter: PricingPresenter

    @Inject
    lateinit var analyticManager: AnalyticManager

    /**
     * This class never assigns binding. Every view access goes through ?., so calls made while it
     * is null change nothing.
     */
    protected var binding: LayoutPlansBinding? = null

    override var resultListener: ResultListener? = null

    companion object {
        interface Listener {
            fun onProceed()
        }
    }

    private var listener: Listener? = null

    private fun bindListener() {
        try {
            // Any cast failure is rethrown as ClassCastException naming the activity, so a host
            // that does not implement Listener fails in onCreate.
            this.listener = requireActivity() as Listener
        } catch (e: Exception) {
            throw ClassCastException(requireActivity().toString() + " must implement StandardPricingListener")
        }
    }

    private fun onNextClicked(view: View) {
        presenter.proceed()
    }

    private fun readSelectedPlan(): PricingLayout? {
        // Returns null when there are no arguments or the stored value is not a PricingLayout.
        // readDesignStyle behaves the same way for PricingStyle.
        return arguments?.getSerializable("extra_selected_plan") as? PricingLayout
    }

    private fun readDesignStyle(): PricingStyle? {
        return arguments?.getSerializable("extra_design_style") as? PricingStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.get().inject(this)
        bindListener()
        // The callback is registered with this fragment as lifecycle owner and starts enabled.
        // While the fragment is at least started, back presses go to the presenter instead of the
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })

        // Binding follows injection, because presenter is a lateinit field set by inject.
        bindPresenter(presenter)
    }

    override val hostActivity: Activity
        get() = requireActivity()

    override fun onPlanSelected(productPlanItem: ProductPlanItem) {
        // The selection is stored first, and refreshPlan then runs against the new plan.
        presenter.selectPlan(productPlanItem)
        presenter.refreshPlan()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down.
        presenter.detach()
        super.onDestroyView()
    }

    override fun showContent() {
        binding?.apply {
            contentView?.visibility = View.VISIBLE
        }
    }

    override fun showLoadingAnimated() {
        // The screen is tracked each time the loading view is shown.
        analyticManager.trackScreen(baseActivity, AnalyticsEvents.SCREEN)
        binding?.apply {
            loadingContainer?.apply {
                // The view starts fully transparent and fades to opaque over 500 ms.
                // setListener(null) clears any listener left on this view's animator.
                alpha = 0f
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .setDuration(500)
                    .setListener(null)
            }
        }
    }

    override fun hideLoading() {
        binding?.apply {
            loadingContainer?.apply {
                // Hides the loading container with a 100 ms animateVisibility call.
                animateVisibility(
                    this,
                    false,
                    100L
                )
            }
        }
    }

    override fun hideErrorView() {
        binding?.apply {
            retryLayout?.apply {
                retryLayout?.root?.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.attach()
    }

    override fun closeWithCancel() {
        // The result is set before finish so the caller receives RESULT_CANCELED.
        hostActivity.setResult(Activity.RESULT_CANCELED)
        hostActivity.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts on every view creation, and the retry button repeats the same call.
        presenter.load()

        binding?.apply {
            retryLayout?.apply {
                retryButton?.setOnClickListener { presenter.load() }
            }
        }
    }

    override fun showProductCategories(productCategories: List<ProductCategory>) {
        // Only the MODERN style builds the pager, while any other or missing style leaves the
        // views untouched. The second readDesignStyle() returns the same MODERN value because the
        // arguments are unchanged.
        when (readDesignStyle() == PricingStyle.MODERN) {
            true -> {
                binding?.apply {
                    viewPager?.apply {
                        adapter = PricingPagerAdapter(
                            childFragmentManager,
                            productCategories,
                            style = readDesignStyle()!!
                        )
                    }
                    // Tabs are linked after the adapter is set, so their labels come from
                    // getPageTitle.
                    tabLayout?.setupWithViewPager(viewPager)
                    viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {}
                        // Each page change reports its index to the presenter and runs the
                        // subclass tab hook.
                        override fun onPageSelected(position: Int) {
                            presenter.setPage(position)
                            binding?.tabLayout?.apply {
                                onTabSelected(position)
                            }
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    })
                    viewPager?.apply {
                        // Picks the initial page: COMPLEX gives 0, SEPARATE gives 1, and null or
                        // any other value gives 0.
                        currentItem = when (readSelectedPlan()) {
                            PricingLayout.COMPLEX -> 0
                            PricingLayout.SEPARATE -> 1
                            else -> 0
                        }
                    }
                }

                // Tab titles are shown on two lines, one word per line
                val catNames = productCategories.map { it.name }.map { it.replace(" ", "\n") }

                binding?.tabLayout?.apply {
                    // Only the first two names are used, so at least two categories are required,
                    // or catNames[1] throws. For example, "Diet plan" becomes "Diet\nplan".
                    setTabTitles(catNames[0], catNames[1])
                }

                binding?.tabLayout?.apply {
                    val position = binding?.viewPager?.currentItem ?: 0
                    // Runs the hook for the initial page too, because no page-change event is
                    // guaranteed for it.
                    onTabSelected(position)
                }
                binding?.viewPager?.setPageTransformer(true, PageTransformer())

                // The presenter receives the page actually shown, falling back to 0 when the pager
                // is missing.
                presenter.restorePage(binding?.viewPager?.currentItem ?: 0)
            }
        }
    }

    /**
     * The open TabLayout hooks do nothing here, so subclasses override only what they need.
     */
    open fun TabLayout.setTabTitles(
        leftTabName: String,
        rightTabName: String
    ) {
        //optional method
    }

    open fun TabLayout.onTabSelected(position: Int) {
        //optional method
    }

    inner class PricingPagerAdapter(
        fm: FragmentManager,
        private val items: List<ProductCategory>,
        private val style: PricingStyle

    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = items.size

        override fun getItem(position: Int): ProductsTabFragment {
            // Each page gets a new ProductsTabFragment, with its products and its style and index
            // passed in PricingTabArgs.
            return ProductsTabFragment.newInstance(items[position].products, PricingTabArgs(style, position))
        }

        override fun getPageTitle(position: Int): String {
            return items[position].name
        }

        override fun getItemPosition(o: Any): Int {
            // POSITION_NONE marks every page as stale, so notifyDataSetChanged recreates pages
            // instead of keeping old ones.
            return PagerAdapter.POSITION_NONE
        }
    }

    fun showErrorDialog(message: String) {
        val context = hostActivity

        // No dialog is shown once the host activity is finishing.
        if (!context.isFinishing) {
            AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(message)
                .show()
        }
    }

    override fun onPaymentFailed() {
        showErrorDialog(getString(R.string.label_transaction_failed))
    }

    override fun onEmpty() {
        //optional action
    }

    override fun onProcessing() {
        TransactionDialogs.show(hostActivity)
    }

    override fun onBackNavigation() {
        // With the back flag set, finishing returns to the previous screen. Otherwise MainActivity
        // starts in a fresh task, and baseActivity!! throws if baseActivity is null.
        if (hasPreviousView()) {
            hostActivity.finish()
        } else {
            startActivity(
                MainActivity
                    .buildIntent(baseActivity!!)
            )
        }
    }

    /**
     * Returns false when there are no arguments or the flag is absent. The null check keeps
     * requireArguments from throwing.
     */
    fun hasPreviousView() = arguments != null && requireArguments().getBoolean("extra_back_to_previous_view", false)

    override fun showRetryView() {
        binding?.apply {
            retryLayout?.apply {
                retryLayout?.root?.visibility = View.VISIBLE
            }
        }
    }

    override val progressMessageRes: Int
        get() = R.string.label_login_progress

    override fun onProceed() {
        // Forwards to the host listener stored by bindListener, and is a no-op while that listener
        // is null.
        listener?.onProceed()
    }

    override fun onInfo(message: String) {
        // Optional action.
    }

    /**
     * name serves as both the page title and the source of the tab labels.
     */
    data class ProductCategory(
        val name: String,
        val products: List<ProductPlanItem>
    )
}
