/*
 * Provides the messages screen: a list of messages driven by MessagesPresenter, which calls back
 * through MessagesView to show the list or a network error. The parent fragment must implement
 * BaseMessagesFragmentListener and receives open requests. A tap on an item goes to the presenter,
 * which calls openMessage and openUrl, and both are passed on to that listener. The listener is
 * attached in onCreate and again in onViewCreated, and cleared in onDestroyView.
 */
package app.messages

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import autoclear.autoClearedValue
import app.diet.graphql.BindingVariableIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.extensions.hide
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.viewbinding.fragmentViewBinding
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import app.belritra.SimpleBinderRecyclerViewAdapter
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url
import databinding.FragmentMessagesBinding

abstract class BaseMessagesFragment : MvpFragment<MessagesView>(LayoutIds.fragment_messages), MessagesView {

	@Inject
	lateinit var presenter: MessagesPresenter

	private var listener: BaseMessagesFragmentListener? = null

	protected val binding by fragmentViewBinding(FragmentMessagesBinding::bind)

	private val adapter by autoClearedValue {
		SimpleBinderRecyclerViewAdapter<Message>(LayoutIds.item_message, BindingVariableIds.message)
	}

	companion object {

		const val spacing = 8

		/**
		 * BaseMessagesFragmentListener - a communication interface between
		 * the MessagesFragment - list of messages and the fragment that owns it
		 */
		interface BaseMessagesFragmentListener {

			fun onWebViewClicked(url: Url, title: String = "")
			fun onMessageOpened(message: Message)
		}
	}
	/**
	 * Fragment attaches a MessagesFragmentListener listener.
	 *
	 * @throws ClassCastException If the parent of the MessagesFragment fragment does not implements the BaseMessagesFragmentListener.
	 */
	private fun attachListener() {
		// Throws when there is no parent fragment as well. In that case the message starts with
		// "null".
		if (parentFragment is BaseMessagesFragmentListener) {
			listener = parentFragment as BaseMessagesFragmentListener
		} else {
			throw ClassCastException(parentFragment?.toString() + " must implement MessagesFragmentListener")
		}
	}
	
	private fun setupToolbar() {
		binding.toolbarLayout.run {
			title.setText(StringIds.messages_title)
			toolbarIcon.makeVisible()
			toolbarIcon.setOnClickListener(this@BaseMessagesFragment::onToolbarClick)
		}
	}
	
	private fun onToolbarClick(view: View) {
		(parentFragment)?.parentFragmentManager?.popBackStack()		
	}

	private fun setupRecyclerView() {
		adapter.setOnItemClickListener(this::onItemClicked)
		binding.layoutNetworkError.retryButton.setOnClickListener(this::onRetryClicked)

		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		binding.recyclerView.adapter = adapter
	}
	
	private fun onItemClicked(position: Int) {
		// The adapter reports a position, which is turned back into the message at that position
		// before it goes to the presenter.
		openMessageDetail(adapter.getItem(position))
	}
	
	private fun onRetryClicked(view: View) {
		presenter.retry()
	}
	
	private fun openMessageDetail(message: Message) {
		presenter.onMessageClicked(message)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		attachListener()
		setupToolbar()
		setupRecyclerView()

		// Attached only after the toolbar and list are set up, so that the showMessages or
		// showNetworkError triggered by refresh finds the adapter and views ready.
		attachPresenter(presenter)
		presenter.refresh()
	}

	override fun openMessage(message: Message) {
		listener?.onMessageOpened(message)
	}
	
	override fun openUrl(url: Url) {
		listener?.onWebViewClicked(url)
	}

	/**
	 * Shows the error layout alone. Its retry button calls presenter.retry, which loads again.
	 */
	override fun showNetworkError() {
		binding.layoutNetworkError.root.makeVisible()
		binding.textNoContent.hide()
		binding.recyclerView.hide()
	}
	
	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so the presenter exists by the time onViewCreated
		// attaches it.
		BaseApplication.getComponentFrom(requireContext())?.inject(this)
		super.onAttach(context)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		attachListener()
	}
	
	override fun onDestroyView() {
		// The listener is set again in onViewCreated. While it is null, openMessage and openUrl
		// are ignored.
		listener = null
		super.onDestroyView()
	}
	
	override fun showMessages(messages: ArrayList<Message>) {
		binding.run {
			// An empty list shows the no-content text while the empty list view stays visible.
			textNoContent.isVisible = messages.isEmpty()
		}
		binding.layoutNetworkError.root.hide()
		binding.recyclerView.makeVisible()
		adapter.setItems(messages)
	}
}
