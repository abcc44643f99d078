/*
 * Shows the instruction texts for one breathing sequence and reports closing to its host.
 * newInstance stores the sequence in the arguments. onViewCreated attaches the presenter and
 * passes the sequence to it, and the presenter calls showSettings back to fill the text views. A
 * close tap goes through the presenter to onCloseRequested, which notifies the host listener
 * obtained in onCreate.
 */
package gallerio

import android.content.Context
import android.os.Bundle
import android.view.View
import breath2.BreathSequence
import databinding.FragmentBreathInstructionsBinding
import app.diet.graphql.LayoutIds
import app.extensions.hide
import app.mvp.MvpFragment
import app.viewbinding.fragmentViewBinding
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication

class GalleRioFragment : MvpFragment<GalleRioView>(LayoutIds.fragment_breath_instructions), GalleRioView {

    @Inject
    lateinit var presenter: GalleRioPresenter

    private lateinit var listener: GalleRioListener
    private val binding: FragmentBreathInstructionsBinding by fragmentViewBinding(FragmentBreathInstructionsBinding::bind)


    private fun loadListener() {
        try {
            // The host context must implement GalleRioListener, and any failed cast is rethrown as
            // a ClassCastException naming the context.
            listener = context as GalleRioListener
        } catch (e: Exception) {
            throw ClassCastException(context.toString() + " must implement GalleRioListener")
        }
    }

    private fun bindClicks() {
        binding.btnClose.setOnClickListener { presenter.onCloseClicked() }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(presenter)
        // The arguments must hold a sequence under EXTRA_BREATH_TYPE, as newInstance stores it;
        // otherwise !! throws.
        val type = arguments?.getParcelable<BreathSequence>(EXTRA_BREATH_TYPE)!!
        presenter.onTypeSelected(type)
        bindClicks()
    }

    override fun showSettings(resP1: Int?, resP2: Int, resP3Header: Int?, resP3Body: Int) {
        // A null first resource hides its view instead of setting its text.
        resP1?.let { binding.tvP1.text = getString(it) } ?: binding.tvP1.hide()

        binding.tvP2.text = getString(resP2)
        // A null header leaves that view's text unchanged, and the view stays visible.
        resP3Header?.let {
            binding.tvP3Header.text = getString(it)
        }
        binding.tvP3Body.text = getString(resP3Body)
    }

    override fun onAttach(context: Context) {
        // Injection happens here, before onCreate and onViewCreated use the presenter.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadListener()
    }

    override fun onCloseRequested() {
        listener.onGalleRioClosed()
    }

    companion object {
        private const val EXTRA_BREATH_TYPE = "extra_type"

        fun newInstance(type: BreathSequence): GalleRioFragment {
            val fragment = GalleRioFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_BREATH_TYPE, type)
            fragment.arguments = args
            return fragment
        }

        interface GalleRioListener {
            fun onGalleRioClosed()
        }
    }
}
