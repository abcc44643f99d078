/*
 * Fasting debug callbacks; setTimeMultiplier receives the multiplier DebugPresenter stores.
 */
package app.session2

interface FastingDebugView {

    fun showStartFasting()

    fun setTimeMultiplier(multiplier: Float)

    fun showLanneMexDialog()

    fun showFastingStopDialog()

    fun showEndFasting()

    fun showFastingReset()
}
