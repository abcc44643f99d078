/*
 * Contract for changing system bar colours, styles and visibility.
 */
package navigation

interface SystemBarsController {
    fun setNavigationBarColor(isLight: Boolean, color: Int = 0)
    fun setLightStatusBar(isLight: Boolean)
    fun hideSystemUi()
    fun showSystemUi()

}
