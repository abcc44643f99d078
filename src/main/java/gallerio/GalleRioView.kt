/*
 * Lets the presenter fill in the instruction texts and ask the screen to close.
 */
package gallerio

import app.mvp.MvpView

interface GalleRioView : MvpView {

    fun showSettings(
        resP1: Int?, resP2: Int, resP3Header: Int?, resP3Body: Int
    )

    fun onCloseRequested()
}
