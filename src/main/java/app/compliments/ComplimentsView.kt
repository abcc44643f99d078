/*
 * Calls a presenter makes to drive a compliments screen: values to show, an image and audio to
 * load, and opening details.
 */
package app.compliments

import app.mvp.MvpView

interface ComplimentsView : MvpView {

    fun showEmpty(ctaText: String)

    fun playAudio(localPath: String, audioName: String)

    fun showName(name: String)

    fun openDetails(id: Int?, date: String?)

    fun showCount(count: Int)

    fun showTotal(total: Int)

    fun loadImage(localPath: String)

    fun showTime(total: Int)
}
