package workout.settings

import app.systembars.ProgressDialogHost

/**
 * Adds intensity and closing to the view contract; the progress dialog comes from
 * ProgressDialogHost.
 */
interface WorkoutSettingsScreen : ProgressDialogHost, WorkoutSettingsView {
  fun onIntensityChanged(intensityChanged: Boolean)
  fun onCloseRequested()
  fun setIntensityEnabled(enabled: Boolean)
  fun setCheckedIntensity(intensity: Int)
}
