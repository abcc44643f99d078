/*
 * Hosts the intro screen. On attach it asks a component lookup to inject it. When the view is
 * created it observes the view model's state, wires the close and continue buttons, and sends
 * Start. A Loaded state fills in the title, a Glide image and the HTML description. Idle pops the
 * activity's back stack, closing the screen.
 */
package valtaria.intro.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.di.ContextHolder
import app.fasting.IntroData
import app.html.HtmlTextFormatter
import events.EventObserver
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import pl.lanvovio.dietandtraining.valtaria.R
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaIntroBinding

abstract class IntroFragment : BaseFragment(R.layout.fragment_intermittent_fasting_intro), ContextHolder {
    protected val binding: FragmentValtaRiaIntroBinding by
    fragmentViewBinding(FragmentValtaRiaIntroBinding::bind)

    /**
     * The view model is scoped to this fragment and built with viewModelFactory. Injection in
     * onAttach runs before the first read in onViewCreated.
     */
    private val viewModel: IntroViewModel by viewModels(ownerProducer = { this }, factoryProducer = { viewModelFactory })

    companion object {
        fun newInstance() = IntroScreenFragment()
    }

    override fun onAttach(context: Context) {
        // If componentFor returns null, the ?.let skips injection silently.
        ContextHolder.ComponentLookup.componentFor(this)?.let { parentHost ->
             parentHost.injectIntro(this)
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        bindClickListeners()
        // Start is sent on every view creation, including a recreated view. Each time, the view
        // model logs the screen view and saves the shown flag again.
        sendStart()
    }

    private fun sendStart() {
        viewModel.handleEvent(IntroEvent.Start)
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, EventObserver {
            handleState(it)
        })
    }

    private fun handleState(state: IntroState) {
        when (state) {
            is IntroState.Loaded -> renderIntro(state.introData)
            is IntroState.Idle -> navigateBack()
        }
    }

    private fun navigateBack() {
        // If the fragment has no activity, the safe calls make this do nothing.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun renderIntro(introData: IntroData) {
        binding.titleText.text = introData.title
        // Glide.with(this) ties the load to the fragment's lifecycle, and RoundedCorners takes its
        // radius in pixels.
        Glide.with(this).load(introData.imageUrl).transform(RoundedCorners(10))
            .into(binding.image)
        binding.descriptionText.text = HtmlTextFormatter.fromHtml(introData.description)
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener { onSkipClicked(it) }
        binding.continueButton.setOnClickListener { onNextClicked(it) }
    }

    private fun onSkipClicked(view: View) {
        viewModel.handleEvent(IntroEvent.Skip)
    }

    private fun onNextClicked(view: View) {
        viewModel.handleEvent(IntroEvent.Next)
    }
}
