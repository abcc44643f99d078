package app.messages

import android.os.Bundle
import android.view.View
import app.extensions.setSize

/**
 * Sizes the toolbar container to the status bar height plus the action bar height. If parentView
 * is null, the toolbar keeps its layout size.
 */
class MessagesFragment : BaseMessagesFragment() {

    companion object {

        fun create() = MessagesFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val baseActivity = parentView ?: return

        binding.toolbarLayout.toolbarContainer.setSize(
            height = baseActivity.getStatusBarHeight() + baseActivity.getActionBarHeight()
        )
    }
}
