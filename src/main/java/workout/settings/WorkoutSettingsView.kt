/*
 * Callbacks for the autoplay switch: its state, progress end, success and error.
 */
package workout.settings

interface WorkoutSettingsView {
  fun onSuccess()
  fun setSwitchChecked(isChecked: Boolean)
  fun showError()
  fun hideSpotifyProgress()
}
