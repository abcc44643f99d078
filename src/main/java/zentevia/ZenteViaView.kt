/*
 * Callbacks through which the presenter shows the title and variant list and hands back the chosen
 * block for navigation.
 */
package zentevia

import app.breathing.BreathingCallback
import app.mvp.MvpView
import breath2.BreathBlock
import breath2.BreathSequence

interface ZenteViaView: MvpView, BreathingCallback {

    fun showTitle(label: Int)
    fun showVariants(variants: List<BreathBlock>, type: BreathSequence)

    fun navigateToVariant(variant: BreathBlock)
    fun navigateToVariantWithSettings(variant: BreathBlock)
}
