/*
 * Declares the switch, Spotify message and close callbacks that ProgramSettingsView inherits and
 * the settings fragment implements.
 */
package program.settings

interface IntensityControls {
    fun showSpotifyMessage()
    fun getSwitchChecked(): Boolean
    fun showError()
    fun setSwitchChecked(checked: Boolean)
    fun close()
}
