/*
 * Shows the closing screen of a breathing session, with a message and an animation chosen by the
 * presenter, and then reports completion to the hosting context. The sequence and block come from
 * the fragment arguments. onViewCreated hands them to the presenter, which calls back showText and
 * showAnimation. Resume and pause are passed on so the presenter can start or cancel its
 * auto-finish timer, and the skip button finishes at once. onFinished passes the end of the
 * session to the listener that onCreate cast from the context.
 */
package breath

import android.content.Context
import android.os.Bundle
import android.view.View
import app.breathing.BreathingAnimationPresenter
import app.breathing.ResourceHolder
import databinding.FragmentBreathComplimentsBinding
import app.diet.graphql.LayoutIds
import app.extensions.setFontFallback
import app.mvp.MvpFragment
import app.viewbinding.fragmentViewBinding as viewBinding
import breath2.BreathBlock
import breath2.BreathSequence
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication

class BreathComplimentsFragment : MvpFragment<BreathComplimentsView>(LayoutIds.fragment_breath_compliments),
    BreathComplimentsView {

    companion object {

        /**
         * Both objects are stored as parcelables under the same keys that onViewCreated reads
         * back, so the keys here and there must stay identical.
         */
        fun newInstance(type: BreathSequence, variant: BreathBlock): BreathComplimentsFragment {
            return BreathComplimentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_type", type)
                    putParcelable("extra_variant", variant)
                }
            }
        }

        interface BreathComplimentsListener {

            fun onBreathComplete()
        }
    }

    private val binding by viewBinding(FragmentBreathComplimentsBinding::bind)

    private lateinit var listener: BreathComplimentsListener

    @Inject
    lateinit var presenter: BreathComplimentsPresenter

    override fun showText(textId: Int) {
        binding.messageText.text = getString(textId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before start because start reaches this fragment only through
        // the presenter's view.
        attachPresenter(presenter)

        // The non-null assertions throw if the fragment was created without the arguments that
        // newInstance sets.
        val type = arguments?.getParcelable<BreathSequence>("extra_type")!!
        val breath = arguments?.getParcelable<BreathBlock>("extra_variant")!!

        presenter.start(type, breath)
        setupListeners()
    }

    override fun showAnimation(rawResId: Int) {
        binding.animationView.apply {
            setTextDelegate(BreathingAnimationPresenter(this))
            setFontFallback(ResourceHolder.resId)
            setAnimation(rawResId)
            playAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast happens in onCreate, so a host that does not implement
        // BreathComplimentsListener fails as soon as the fragment is created rather than when the
        // session ends.
        attachListener()
    }

    private fun setupListeners() {
        binding.skipButton.apply {
            setOnClickListener { presenter.onTimerFinished() }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is set before any later lifecycle
        // callback uses it.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onFinished() {
        listener.onBreathComplete()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    private fun attachListener() {
        try {
            listener = context as BreathComplimentsListener
        } catch (e: Exception) {
            throw ClassCastException("$context must implement BreathComplimentsListener")
        }
    }
}
