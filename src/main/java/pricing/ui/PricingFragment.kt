/*
 * Shows a pricing screen driven by a PricingData.TemplateData that newInstance stores in the
 * fragment arguments and that is read lazily on first use. onViewCreated styles the views, fills
 * the plan list, starts confetti, wires clicks and starts a countdown, in that order, and
 * onDestroyView cancels the countdown. Confetti shapes come from remote images loaded by Glide, or
 * from bundled drawables when the template has no image URLs. Confetti colors fall back to bundled
 * colors in the same way. The buy button always purchases the last plan item.
 */
package pricing.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import com.bumptech.glide.Glide
import databinding.FragmentPricingTemplate2Binding
import ui.decoration.SpacingItemDecoration
import app.extensions.setTextOrHide
import com.bumptech.glide.request.transition.Transition
import app.pricing3.PricingAdapter
import pricing3.PricingData
import pricing.BasePricingFragment
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.LayoutIds
import app.viewbinding.fragmentViewBinding
import webview.LegalPage
import webview.openPage
import java.util.LinkedList
import com.bumptech.glide.request.target.CustomTarget

class PricingFragment : BasePricingFragment(LayoutIds.fragmentPricingTemplate2) {

    companion object {

        /**
         * Fallback confetti colors, turned into color ints through ContextCompat only when the
         * template supplies none.
         */
        private val COLOR_RES_IDS = listOf(
                AvatarResIds.b0,
                AvatarResIds.c0,
                AvatarResIds.d0,
                AvatarResIds.e0
        )

        /**
         * Fallback confetti drawables, used when the template lists no confetti image URLs.
         */
        private val SHAPE_RES_IDS = listOf(
                DrawableIds.x,
                DrawableIds.y
        )

        /**
         * The key "EXTRA_DATA" must match the one read in dataLazy.
         */
        fun newInstance(data: PricingData.TemplateData) = PricingFragment().apply {
            arguments = Bundle(1).apply {
                putParcelable("EXTRA_DATA", data)
            }
        }
    }

    /**
     * Kept so that a restarted countdown, and onDestroyView, can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Throws if the fragment has no arguments, or if it has no parcelable under "EXTRA_DATA", as
     * when it is created without newInstance.
     */
    private val dataLazy by lazy {
        requireArguments()
                .getParcelable<PricingData.TemplateData>("EXTRA_DATA")!!
    }

    private val binding by fragmentViewBinding(FragmentPricingTemplate2Binding::bind)

    private val planItem: PricingData.TemplateData
        get() = dataLazy

    /**
     * Hands the base class the same lazily read object that planItem returns.
     */
    override fun getPlanItem(): PricingData = dataLazy

    private fun bindPricing() {
        with(binding) {
            // A vertical gradient from the start color to the end color replaces the layout's root
            // background.
            root.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    planItem.backgroundGradientStartColor,
                    planItem.backgroundGradientEndColor
                )
            )
            imageFirst.setColorFilter(planItem.closeButtonTint)
            imageSecond.apply {
                // A remote background URL takes priority, and the bundled imageRes is shown only
                // when the URL is null.
                planItem.templateBackgroundImageUrl
                    ?.let { url ->
                        Glide.with(this)
                                .load(url)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(this)
                    } ?: setImageResource(planItem.imageRes)
            }

            titleNinth.setTextOrHide(planItem.getTitle(requireContext()))
            titleNinth.setTextColor(planItem.titleColor)
            titleSixth.setTextOrHide(planItem.getSubtitle(requireContext()))
            titleSixth.setTextColor(planItem.subtitleColor)
            // This runs once for each created view, so each new RecyclerView gets the spacing of
            // 50 exactly once.
            recyclerView.addItemDecoration(SpacingItemDecoration(50))
            tvTimer.setTextColor(planItem.timerColor)
            titleFirst.setTextOrHide(planItem.infoText)
            titleFirst.setTextColor(planItem.infoTextColor)
            // The safe cast leaves the button with no background if the drawable is not a
            // GradientDrawable. Otherwise its colors are set to the template's button gradient.
            actionButton.background = (ContextCompat.getDrawable(requireContext(), DrawableIds.T)
                    as? GradientDrawable)?.apply {
                colors = intArrayOf(
                    planItem.primaryButtonGradientStartColor,
                    planItem.primaryButtonGradientEndColor
                )
            }
            // titleSecond and titleThird use the link color, while the three legal links wired in
            // setupClicks use footerColor.
            titleSecond.setTextColor(planItem.footerLinkColor)
            titleThird.setTextColor(planItem.footerLinkColor)
            titleSeventh.setTextColor(planItem.footerColor)
            titleFifth.setTextColor(planItem.footerColor)
            titleFourth.setTextColor(planItem.footerColor)
        }
    }

    private fun setupRecycler() {
        with(binding.recyclerView) {
            // NoOpItemListener ignores taps on list items, so a purchase starts only from
            // actionButton.
            adapter = PricingAdapter(
                planItem.discount,
                planItem.cardStyle,
                planItem.selectedStyle,
                NoOpItemListener
            )
                    .apply {

                        // The buy button later reads planItem.items directly and takes the last
                        // one.
                        this.submitList(planItem.items)
                    }
        }
    }

    /**
     * Starts a Glide load for every path. The callback runs once, after each load has either
     * succeeded or failed, and receives only the shapes that loaded.
     */
    private fun loadImages(paths: List<String>, callback: (List<Shape>) -> Unit) {
        // push adds to the front, so shapes come back in reverse order of completion.
        val loaded = LinkedList<Shape>()
        var counter = 0

        paths.forEach { path ->
            Glide.with(binding.root)
                    .load(path)
                    .into(object : CustomTarget<Drawable>() {

                        // A failed load still counts toward completion, so one bad URL does not
                        // hold back the callback.
                        override fun onLoadFailed(drawable: Drawable?) {
                            counter++
                            checkAllLoaded()
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

                            // Only successful loads add a shape, so the list can be shorter than
                            // paths.
                            loaded.push(Shape.DrawableShape(resource))

                            counter++
                            checkAllLoaded()
                        }

                        override fun onLoadCleared(drawable: Drawable?) {

                        }

                        // Hands the shapes over once every path has either loaded or failed.
                        private fun checkAllLoaded() {
                            // With 3 paths and one failure, the third completion brings counter to
                            // 3 and the callback gets 2 shapes. An empty paths list never calls
                            // back, and loadShapes never passes one.
                            if (paths.size == counter) {
                                callback(loaded)
                            }
                        }
                    })
        }
    }

    private fun showConfetti() {
        // An empty template list falls back to the four bundled colors.
        val colors = planItem.confettiColors
                .takeIf { it.isNotEmpty() }
                ?: COLOR_RES_IDS.map { id -> ContextCompat.getColor(requireContext(), id) }

        // With image URLs this callback fires only after Glide finishes. Without them it runs
        // right away.
        loadShapes(planItem.confettiImages, SHAPE_RES_IDS) { items ->
            with(binding.confettiView) {
                // post defers the burst to a later main-thread pass, by which time width reflects
                // the laid-out view.
                post {
                    build()
                            .addShapes(*items.toTypedArray())
                            .addColors(colors)
                            .setDirection(
                                    0.0,
                                    359.0
                            )
                            .setSpeed(1f, 4f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(1000)
                            .addSizes(Size(12), Size(16, 6f))
                            .setPosition(
                                    -50f, width + 50f,
                                    -50f, -50f
                            )
                            .streamFor(150, 5000)
                }
            }
        }
    }

    private fun loadShapes(images: List<String>, resIds: List<Int>, callback: (List<Shape>) -> Unit) {
        // A non-empty URL list is loaded asynchronously. Otherwise the bundled drawables are
        // delivered at once, and any id that resolves to null is skipped.
        if (images.isNotEmpty()) {
            loadImages(images, callback)
        }
        else {
            callback(
                    resIds.mapNotNull { resId ->
                        ContextCompat.getDrawable(requireContext(), resId)
                    }.map { drawable -> Shape.DrawableShape(drawable) }
            )
        }
    }

    private fun setupClicks() {
        with(binding) {
            // imageFirst, tinted with closeButtonTint, acts as the back control.
            imageFirst.setOnClickListener(::onBackClicked)
            actionButton.setOnClickListener(::onBuyClicked)
            titleSeventh.setOnClickListener(::onTermsClicked)
            titleFifth.setOnClickListener(::onPolicyClicked)
            titleFourth.setOnClickListener(::onPaymentClicked)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Does nothing when items is empty. Otherwise it buys the last item, whatever is shown as
     * selected in the list.
     */
    private fun onBuyClicked(view: View) {
        planItem.items.lastOrNull()
                ?.let { item ->
                    startPurchase(item)
                }
    }

    private fun onTermsClicked(view: View) {
        // context is nullable here and is passed to openPage as it is.
        openPage(LegalPage.TERMS, context)
    }

    private fun onPolicyClicked(view: View) {
        openPage(LegalPage.POLICY, context)
    }

    private fun onPaymentClicked(view: View) {
        openPage(LegalPage.PAYMENT, context)
    }

    private fun showRemaining(remaining: Long) {
        with(binding) {
            // For 58_500 ms remaining, the three integer divisions give 0, 0 and 58, shown as
            // "00:00:58".
            val hours = "%02d".format(remaining / 3600_000)
            val minutes = "%02d".format(remaining / 60_000)
            val seconds = "%02d".format(remaining / 1_000)

            tvTimer.text = "$hours:$minutes:$seconds"
        }
    }

    private fun startCountdown() {
        // Cancels any earlier timer so that two timers never tick into the same view.
        countDownTimer
                ?.cancel()

        // Zero only hides the timer view, and the countdown below still starts.
        if (planItem.infoSeconds == 0) {
            binding.tvTimer.visibility = View.GONE
        }

        // Counts 59 s in 1 s ticks whatever infoSeconds holds. onFinish does nothing, so the last
        // tick's text stays on screen.
        countDownTimer = object : CountDownTimer(59_000L, 1_000L) {
            override fun onFinish() = Unit

            override fun onTick(millisUntilFinished: Long) {
                showRemaining(millisUntilFinished)
            }
        }

        countDownTimer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every step reads planItem, so the arguments are parsed on the first of these calls, and
        // a missing "EXTRA_DATA" fails here.
        bindPricing()
        setupRecycler()
        showConfetti()
        setupClicks()
        startCountdown()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base
        // class's attach logic runs.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Stops ticks that would otherwise write through binding after the view is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Stateless listener that the adapter requires, and it ignores every item tap.
     */
    private object NoOpItemListener : PricingAdapter.OnPricingItemClickListener {
        override fun onItemClick(item: PricingData.PricingItem) = Unit
    }
}
