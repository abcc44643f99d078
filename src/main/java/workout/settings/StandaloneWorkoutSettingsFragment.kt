/*
 * Concrete settings fragment that either hides its toolbar when redirected or titles it and shows
 * a back icon that pops the back stack. Its listener answers both close and apply by pressing back
 * on the activity.
 */
package workout.settings

import android.view.View
import androidx.fragment.app.FragmentManager
import app.diet.graphql.StringIds
import app.extensions.hide
import app.extensions.makeVisible
import workout.settings.BaseWorkoutSettingsFragment.Companion.WorkoutSettingsFragmentListener

class StandaloneWorkoutSettingsFragment : BaseWorkoutSettingsFragment() {

  override fun setupToolbar(redirected: Boolean) {
    when {
      redirected -> binding.toolbarLayout.root.hide()
      else -> {
        binding.toolbarLayout.toolbarTitle.setText(StringIds.x5)
        // The parent's child manager is preferred over the activity's; with neither, the icon
        // stays as it is.
        val fragmentManager: FragmentManager =
          parentFragment?.childFragmentManager ?: activity?.supportFragmentManager ?: return
        // The back icon appears only when there is an entry to pop.
        if (fragmentManager.backStackEntryCount <= 0) {
          return
        }
        binding.toolbarLayout.toolbarIcon.run {
          makeVisible()
          setOnClickListener(::onToolbarBackClicked)
        }
      }
    }
  }

  /**
   * Picks the fragment manager the same way setupToolbar does, so it pops the stack it checked.
   */
  private fun onToolbarBackClicked(view: View) {
    val fragmentManager: FragmentManager =
      parentFragment?.childFragmentManager ?: activity?.supportFragmentManager ?: return
    fragmentManager.popBackStack()
  }

  /**
   * Replaces the host lookup, so no host has to implement the listener; onClose and onApply both
   * go back.
   */
  override fun findListener(): WorkoutSettingsFragmentListener {
    return object : WorkoutSettingsFragmentListener {
      override fun onClose() {
        provideActivity().onBackPressed()
      }

      override fun onApply() {
        provideActivity().onBackPressed()
      }
    }
  }
}
