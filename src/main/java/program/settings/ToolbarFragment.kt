/*
 * Sets the settings toolbar title and turns its icon into a close button that pops the back stack
 * of the parent fragment's parent manager, or of the activity's manager when there is no parent
 * fragment.
 */
package program.settings

import android.view.View
import app.R
import app.extensions.makeVisible

class ToolbarFragment : BaseProgramSettingsFragment() {

    override fun setupToolbar() {
        binding.apply {
            toolbarLayout.apply {
                toolbarTitle.setText(R.string.toolbar_title)
                toolbarIcon.makeVisible()
                toolbarIcon.setOnClickListener {
                    this@ToolbarFragment.onCloseClick(it)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        val fm = (parentFragment?.parentFragmentManager) ?: (activity?.supportFragmentManager)
        fm?.popBackStack()
    }
}
