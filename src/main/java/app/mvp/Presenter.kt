/*
 * Attaches and detaches a view; contravariant, so a base-view presenter serves subtypes.
 */
package app.mvp

interface Presenter<in V : MvpView> {

    fun attachView(view: V)

    fun detachView(view: V)
}
