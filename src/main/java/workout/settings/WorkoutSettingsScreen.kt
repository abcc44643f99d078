package workout.settings

import android.app.Activity
import app.mvp.MvpView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Adds intensity, closing and the saving progress dialog to the view contract.
 */
interface WorkoutSettingsScreen : MvpView, WorkoutSettingsView {
  var progressDialog: MaterialDialog?
  val dialogMessageRes: Int
  fun provideActivity(): Activity
  fun showProgress2()
  fun hideProgress2()
  fun showDefaultError()
  fun onIntensityChanged(intensityChanged: Boolean)
  fun onCloseRequested()
  fun setIntensityEnabled(enabled: Boolean)
  fun setCheckedIntensity(intensity: Int)
}
