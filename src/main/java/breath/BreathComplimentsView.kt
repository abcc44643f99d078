/*
 * Callbacks the breathing presenter uses to show a message and an animation and to end the screen.
 */
package breath

import app.mvp.MvpView

interface BreathComplimentsView : MvpView {

    fun showAnimation(rawResId: Int)

    fun onFinished()

    fun showText(textId: Int)
}
