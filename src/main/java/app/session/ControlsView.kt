package app.session

/**
 * Visibility and fade operations for stats, cycle label and control buttons.
 */
interface ControlsView {
    fun setCycleVisible(visible: Boolean)

    fun fadeInStats()

    fun setStatsVisible(visible: Boolean)

    fun hideControls()

    fun showControls()

    fun showCycleLabel()
}
