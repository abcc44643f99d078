/*
 * Shows the finished-stream screen, titled from the passed stream or else from the plain title
 * argument, and closes it the same way from the close button and from system back. onViewCreated
 * hands the arguments to the view model before binding, because binding reads the view model's
 * lazily parsed stream and title.
 */
package app.streams.ending

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.R
import databinding.FragmentStreamFinishedBinding
import app.intent.LiveDetailsFragment
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import livestream.LiveStream

class StreamFinishedFragment : BaseFragment(R.layout.fragment_stream_finished) {

    private val viewModel: StreamFinishedViewModel by viewModels { viewModelFactory }
    private val binding: FragmentStreamFinishedBinding by fragmentViewBinding(FragmentStreamFinishedBinding::bind)

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    private fun bindViews() {
        with(binding) {
            fragmentStreamFinishedTvBack.setOnClickListener(::onCloseClicked)
            // The title argument is used when there is no stream, and also when the stream's own
            // title is null.
            fragmentStreamFinishedTvTitle.text = viewModel.stream?.title ?: viewModel.title
        }
    }

    private fun onCloseClicked(view: View) = closeFragment()

    /**
     * Returns to the live details screen if it is still present, otherwise pops the current entry.
     */
    private fun closeFragment() {
        val liveDetailsFragmentTag = LiveDetailsFragment::class.java.name

        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentByTag = fragmentManager.findFragmentByTag(liveDetailsFragmentTag)
        if (fragmentByTag != null) {
            // POP_BACK_STACK_INCLUSIVE also pops the entry with that name, so the details screen
            // closes along with everything above it. This only works if that entry was added to
            // the back stack under the same class-name string.
            fragmentManager.popBackStack(
                liveDetailsFragmentTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            fragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setArguments(requireArguments())
        bindViews()

        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed and does not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = viewLifecycleOwner,
            onBackPressed = { closeFragment() }
        )
    }

    companion object {
        fun newInstance(stream: LiveStream?, title: String?): StreamFinishedFragment {
            return StreamFinishedFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "stream" to stream
                )
            }
        }
    }
}
