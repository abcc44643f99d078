/*
 * Fragment whose toolbar shows a back icon that forwards taps to the host activity's back
 * handling.
 */
package app.fasting.screens

import android.os.Bundle
import android.view.View
import app.extensions.makeVisible

class ToolbarFragment : BaseValtaRiaCounterFragment() {

    private fun initToolbar() {
        val toolbar = binding.toolbar
        toolbar.setBackVisible(true)
        // The activity is null once the fragment is detached, so a late tap does nothing.
        toolbar.toolbarIcon.setOnClickListener { activity?.onBackPressed() }
        toolbar.toolbarIcon.makeVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
    }
}
