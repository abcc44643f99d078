/*
 * Shows a pricing cart screen for the PricingData.Cart passed in its arguments, driven by a
 * CartReducer built through an injected assisted factory. Button and plan clicks are sent to the
 * reducer as CartEvent values. Two coroutines collect the reducer's state and effects while the
 * view is at least started. State is rendered into the views and the plans list, and effects
 * either navigate back or start a purchase. Injection in onAttach must run before anything reads
 * viewModel, which first happens in onViewCreated.
 */
package app.cart

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import app.R
import app.pricing3.PricingAdapter
import databinding.FragmentPricingTemplate1Binding
import app.extensions.setTextOrHide
import app.viewbinding.fragmentViewBinding
import app.viewmodel.ProviderViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import pricing.BasePricingFragment
import pricing3.PricingData
import webview.LegalPage
import webview.openPage

/**
 * Pricing screen built on pricing template 1
 */
class PricingTemplate1Fragment : BasePricingFragment(R.layout.fragment_pricing_template1) {

    companion object Factory {

        /**
         * The "EXTRA_DATA" key must match the one dataArgument reads back, or the lazy lookup
         * fails.
         */
        fun newInstance(data: PricingData.Cart): PricingTemplate1Fragment {
            return PricingTemplate1Fragment().apply {
                arguments = bundleOf("EXTRA_DATA" to data)
            }
        }
    }

    override fun getPlanItem(): PricingData.Cart = dataArgument

    private val dataArgument: PricingData.Cart by lazy {
        // The !! throws if the fragment was created without newInstance, because the key is then
        // missing.
        requireArguments().getParcelable<PricingData.Cart>("EXTRA_DATA")!!
    }

    // View Model
    private val viewModel: CartReducer by lazy {
        // The creator reads the injected factory, so touching viewModel before onAttach has
        // injected it would fail on the uninitialized lateinit field.
        val creator = { assistedViewModelFactory.create(getPlanItem()) }
        // Scoping to this fragment's viewModelStore means the factory runs only when the store
        // holds no CartReducer yet, so an existing instance is reused instead of rebuilt.
        createViewModelLazy(
            CartReducer::class,
            { viewModelStore },
            factoryProducer = { ProviderViewModelFactory(creator) }
        ).value
    }

    // Assisted factory that provides assisted VM
    @Inject
    lateinit var assistedViewModelFactory: CartReducer.Factory

    // ViewBinding
    private val binding: FragmentPricingTemplate1Binding by fragmentViewBinding(
        FragmentPricingTemplate1Binding::bind
    )

    override fun onAttach(context: Context) {
        // Injecting first guarantees assistedViewModelFactory is set before any later lifecycle
        // callback can reach the viewModel lazy.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupClickListeners()
        setupDataObserver()
    }

    private fun setupRecyclerView() {
        with(binding.plans) {
            // Dividers are drawn on both axes, so they still fit whichever flex direction
            // setupPlans picks.
            val borders = FlexboxItemDecoration(requireContext()).apply {
                setOrientation(FlexboxItemDecoration.BOTH)
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider))
            }

            addItemDecoration(borders)
            // Disable change animations on item updates
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            closeBtn.setOnClickListener {
                // Closing goes through the reducer. This fragment navigates back only when
                // Effect.Empty arrives in handleEvent.
                viewModel.sendEvent(CartEvent.Empty)
            }

            startPlanBtn.setOnClickListener {
                // A purchase starts only when the reducer answers with Effect.FirstUnselected
                // carrying a plan.
                viewModel.sendEvent(CartEvent.SelectFirstUnselected)
            }

            termsBtn.setOnClickListener {
                openPage(LegalPage.TERMS, context)
            }

            policyBtn.setOnClickListener {
                openPage(LegalPage.POLICY, context)
            }

            paymentBtn.setOnClickListener {
                openPage(LegalPage.PAYMENT, context)
            }
        }
    }

    private fun setupDataObserver() {
        // Collect state while the view is at least started
        val state = viewModel.state
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so renderState never touches views that are stopped or destroyed.
            stateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { renderState(it) }
            }
        }

        // Collect one-off events while the view is at least started
        val events = viewModel.effects
        val eventsOwner = viewLifecycleOwner
        // Effects use their own coroutine, so a suspended state collector cannot hold them back.
        eventsOwner.lifecycleScope.launch {
            eventsOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { handleEvent(it) }
            }
        }
    }

    private fun handleEvent(event: Effect) {
        // Effects other than these two are ignored.
        if (event == Effect.Empty) {
            activity?.onBackPressed()
        } else if (event is Effect.FirstUnselected) {
            startPurchase(event.plan)
        }
    }

    private fun renderState(state: CartState) {
        binding.closeBtn.setColorFilter(state.cart.closeButtonTint)

        // Load the remote image, fall back to the bundled one when there is no url
        state.cart.backgroundImage?.let {
            // Tying the request to the ImageView lets Glide cancel it with the view. The elvis
            // fallback runs only when backgroundImage is null, because the Glide chain returns a
            // non-null target.
            Glide.with(binding.image)
                .load(it)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        } ?: binding.image.setImageResource(state.cart.imageRes)

        with(binding.planTitle) {
            setTextOrHide(state.cart.getTitle(requireContext()))
            setTextColor(state.cart.titleColor)
        }

        with(binding.planSubtitle) {
            setTextOrHide(state.cart.getSubtitle(requireContext()))
        }
        binding.planSubtitle.setTextColor(state.cart.subtitleColor)

        // A new top-to-bottom gradient drawable is built on every render, running from the start
        // color to the end color.
        binding.gradientBackground.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(state.cart.backgroundGradientStartColor, state.cart.backgroundGradientEndColor)
        )

        val startPlanBtn = binding.startPlanBtn
        startPlanBtn.background =
            (ContextCompat.getDrawable(requireContext(), R.drawable.bg_pricing_button) as? GradientDrawable)?.apply {
                setColors(intArrayOf(state.cart.primaryButtonGradientStartColor, state.cart.primaryButtonGradientEndColor))
            }

        val shadowColor: Int? = state.cart.selectedStyle.productShadowColor
        // Outline shadow colors exist only from API 28, and a null color leaves the card's current
        // shadow as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && shadowColor != null) {
            binding.startPlanCard.outlineAmbientShadowColor = shadowColor
            binding.startPlanCard.outlineSpotShadowColor = shadowColor
        }

        setupPlans(state.cart)
    }

    private fun setupPlans(data: PricingData.Cart) {
        with(binding) {
            // The adapter is built once, from the first state's discount and styles. Later renders
            // only submit new items, so changes to those values after the first render are not
            // applied.
            if (plans.adapter == null) {
                plans.adapter = PricingAdapter(
                    data.discount,
                    data.deselectedStyle,
                    data.selectedStyle,
                    object : PricingAdapter.OnPricingItemClickListener {
                        // Plan clicks become CartEvent.Select, so selection changes come back
                        // through the next state.
                        override fun onItemClick(item: PricingData.PricingItem) =
                            viewModel.sendEvent(CartEvent.Select(item))
                    }
                )
            }

            // More than two plans are stacked vertically, otherwise laid out in a row
            val direction = if (data.items.size > 2) FlexDirection.COLUMN else FlexDirection.ROW
            // With three items the direction is COLUMN, and with two it is ROW. The layout manager
            // is replaced only when that direction changes, so each render does not reset the
            // layout.
            if ((plans.layoutManager as? FlexboxLayoutManager)?.flexDirection != direction) {
                plans.layoutManager = FlexboxLayoutManager(requireContext(), direction, FlexWrap.NOWRAP)
            }
            // Fixed size lets the list skip remeasuring itself when the submitted items change.
            plans.setHasFixedSize(true)
            (plans.adapter as PricingAdapter).submitList(data.items)
        }
    }

}
