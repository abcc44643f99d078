/*
 * Concrete filter results screen that shows the title in its toolbar, hides the menu and makes the
 * toolbar icon a back button that forwards to the activity.
 */
package n00

import android.view.View
import app.extensions.makeVisible

class ToolbarProgramsFilterResultsFragment : BaseProgramsFilterResultsFragment() {

    override fun setScreenTitle(title: String) {
        binding.toolbar.run {
            toolbarTitle.text = title
            setShowMenu(false)
            toolbarIcon.makeVisible()
            toolbarIcon.setOnClickListener(::onBackClicked)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }
}
