/*
 * Contract the presenter drives to open profile sub-screens or the default screen.
 */
package profile

import app.mvp.MvpView

interface ProfileWrapperView : MvpView {

    fun showSubScreen(subscreen: String)

    fun showArticles(param: String?)

    fun showDefaultScreen()

}
