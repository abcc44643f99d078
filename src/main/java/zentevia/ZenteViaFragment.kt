/*
 * Hosts the breath-variant picker: a title, a horizontally snapping list of durations, start, stop
 * and play/pause buttons, and an animation that plays on tap. The presenter is injected in
 * onAttach and the host activity is cast to BreathConfigurationListener in onCreate. onViewCreated
 * then calls presenter.init with the sequence from arguments, and the presenter calls back
 * showTitle, showVariants and onCountdown. When the animation finishes, the centred variant goes
 * to the presenter, which answers with one of the two navigate methods, each forwarded to the
 * activity.
 */
package zentevia

import javax.inject.Inject
import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import resources.DimenIds
import app.diet.graphql.LayoutIds
import app.databinding.FragmentZenteViaBinding
import app.extensions.attachSnapHelper
import app.mvp.MvpFragment
import app.viewbinding.fragmentViewBinding
import app.widget.CenterSnapHelper
import breath2.BreathBlock
import breath2.BreathSequence
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.common.CenterLayoutManager
import ui.pager.OnSnapPositionChangeListener
import ui.pager.SnapPositionListener

class ZenteViaFragment : MvpFragment<ZenteViaView>(LayoutIds.fragmentZenteVia), ZenteViaView {

    companion object {

        private const val EXTRA_TYPE = "extra_type"

        /**
         * The only path by which the sequence reaches the fragment; onViewCreated fails its null
         * assertion without it.
         */
        fun newInstance(variant: BreathSequence): ZenteViaFragment {
            val fragment = ZenteViaFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_TYPE, variant)
            }

            return fragment
        }

        /**
         * Implemented by the host activity, which receives every outcome of this screen; isLocked
         * supplies the presenter's initial play state.
         */
        interface BreathConfigurationListener {
            fun onVariantConfirmed(variant: BreathBlock)
            fun onBreathComplete()
            fun onDismissed()
            fun onStopPressed()
            fun onVariantSelected(variant: BreathBlock)
            fun isLocked(): Boolean
        }

    }

    @Inject
    lateinit var presenter: ZenteViaPresenter
    /**
     * Set in onCreate, which runs before onViewCreated calls isLocked on it.
     */
    private lateinit var listener: BreathConfigurationListener

    private val binding by fragmentViewBinding(FragmentZenteViaBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset because the fragment instance can outlive its view, and a leftover true would stop
        // the animation from ever playing again.
        holding = false
        attachPresenter(presenter)

        val args = arguments
        val type = args?.getParcelable<BreathSequence>(EXTRA_TYPE)
        // Needs newInstance arguments; the presenter calls back into this view during init.
        presenter.init(type!!, listener.isLocked())
        bindListeners()
    }



    override fun onStartRequested() {
        listener.onBreathComplete()
    }

    override fun onAttach(context: Context) {
        // Injected before super, so presenter is set well before onViewCreated attaches it.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    private fun attachListener() {
        listener = try {
            activity as BreathConfigurationListener
        } catch (e: Exception) {
            // Any failure of the cast, including a missing activity, surfaces as
            // ClassCastException.
            throw ClassCastException("$context must implement BreathConfigurationListener")
        }
    }

    private fun bindListeners() {
        with(binding) {
            btnStart.setOnClickListener(::onStartClicked)
            btnStop.setOnClickListener(::onStopClicked)
            // Informs the activity first, then the presenter flips its play state and swaps the
            // icon.
            ivPlayPause.setOnClickListener(::onNextClicked)
            // A plain tap starts the confirmation animation; repeat taps while it runs are ignored
            // through holding.
            animationView.setOnClickListener(::onLongPressed)


            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Keeps onLongPressed from restarting the animation mid-run.
                    holding = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    holding = false
                    // Only a finished animation selects a variant; a cancelled one just clears
                    // holding.
                    val adapter = rvVariants.adapter as? BreathVariantAdapter
                    adapter?.getSelectedVariant()
                        ?.let { presenter.selectVariant(it) }
                }

                override fun onAnimationCancel(animation: Animator) {
                    holding = false
                }

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }


    private fun onStartClicked(view: View) {
        presenter.onStartClicked()
    }
    private fun onStopClicked(view: View) {
        presenter.onStopClicked()
    }
    private fun onNextClicked(view: View) {
        listener.onStopPressed()
        presenter.togglePlaying()
    }
    private var holding: Boolean = false;
    private fun onLongPressed(view: View){
        if (!holding){
            binding.animationView.playAnimation()

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
    }

    override fun onCountdown(imageRes: Int) {
        binding.ivPlayPause.setImageResource(imageRes)
    }

    override fun onFinish() {
        listener.onDismissed()
    }

    override fun showTitle(label: Int) {
        binding.tvTitle.text = getString(label)
    }

    private fun setupRecycler(
        recycler: RecyclerView,
        container: ConstraintLayout,
        adapter: BreathVariantAdapter
    ) {
        val padding = recycler.resources.getDimensionPixelSize(DimenIds.sidePadding)
        // Pads both sides so the first and last items can sit in the centre: a 1080 px container
        // with a 200 px sidePadding gives 440 px on each side.
        val paddingSide = (container.width - padding) / 2
        recycler.setPadding(paddingSide, recycler.paddingTop, paddingSide, recycler.paddingBottom)
        recycler.scrollToPosition(0)

        // The snapped position becomes the adapter's selection, which is what the animation end
        // later reads.
        recycler.attachSnapHelper(
            CenterSnapHelper(),
            SnapPositionListener.SnapNotifyMode.NOTIFY_ON_SCROLL,
            object : OnSnapPositionChangeListener{
                override fun onSnapPositionChanged(position: Int) {
                    adapter.setSelectedPosition(position)

                }

            }
        )
    }

    override fun showVariants(variants: List<BreathBlock>, type: BreathSequence) {
        val recycler = binding.rvVariants
        // A fresh adapter on every call, so the selection starts again at index 0.
        val adapter = BreathVariantAdapter(variants, type)
        val layoutManager = CenterLayoutManager(requireContext(), orientation = RecyclerView.HORIZONTAL, scrollingSpeedFactor = 0.2f)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        val container = binding.clRoot
        // Posted so clRoot has been laid out and has a real width when the padding is computed.
        recycler.post {
            setupRecycler(recycler, container,  adapter)
        }
    }

    override fun navigateToVariantWithSettings(variant: BreathBlock) {
        listener.onVariantConfirmed(variant)
    }

    override fun navigateToVariant(variant: BreathBlock) {
        listener.onVariantSelected(variant)
    }
}
