/*
 * Defines the calls the presenter makes on the messages screen: show the list or an error, and
 * open a message and its URL.
 */
package app.messages

import app.mvp.MvpView
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url

interface MessagesView : MvpView {

    fun showMessages(messages: ArrayList<Message>)
    fun showNetworkError()
    fun openMessage(message: Message)
    fun openUrl(url: Url)
}
