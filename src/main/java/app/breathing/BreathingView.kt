/*
 * Screen contract the breathing presenter calls to render the bound sequence, the changed or
 * selected variant, the duration and the play button.
 */
package app.breathing

import app.mvp.MvpView
import breath2.BreathBlock
import breath2.BreathSequence

interface BreathingView : MvpView {

    fun showType(type: BreathSequence)

    fun showVariantSelected(type: BreathSequence, variantSelected: BreathBlock)

    fun showDuration(duration: Int)

    fun showPlayButton(type: BreathSequence)

    fun showVariant(type: BreathSequence, variant: BreathBlock)
}
