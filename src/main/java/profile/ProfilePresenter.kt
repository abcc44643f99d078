/*
 * Presenter that passes each request on to its attached view; while no view is set, the safe calls
 * do nothing.
 */
package profile

import javax.inject.Inject
import app.mvp.BasePresenter

class ProfilePresenter @Inject constructor() : BasePresenter<ProfileWrapperView>() {

    fun showArticles(param: String?) {
        view?.showArticles(param)
    }

    fun showSubScreen(subscreen: String) {
        view?.showSubScreen(subscreen)
    }

    fun showDefault() {
        view?.showDefaultScreen()
    }
}
