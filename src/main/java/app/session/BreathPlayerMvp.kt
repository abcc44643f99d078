package app.session

import androidx.annotation.StringRes
import app.breathing.BreathingCallback
import app.mvp.MvpView
import breath2.BreathBlock
import breath2.BreathFlowStepCycle
import breath2.BreathSequence
import breath2.BreathViewState

/**
 * Single view contract the presenter drives, combining MvpView, BreathingCallback, AnimationView
 * and ControlsView with display methods for cycle, progress, step text, session setup and info.
 */
interface BreathPlayerMvp : MvpView, BreathingCallback, AnimationView, ControlsView {

    fun showCycle(cycle: Int)

    fun showProgress(current: Int, total: Int)

    fun showCycles(cycles: List<BreathFlowStepCycle>, viewState: BreathViewState)

    fun showInfo(type: BreathSequence, variant: BreathBlock)

    fun showStep(@StringRes step: Int)

}
