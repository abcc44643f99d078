/*
 * Loads notifications from the repository and passes them to the view as a list. Errors go to
 * handleError. When FeatureFlags.isEnabled() is false, no load runs and the view shows the network
 * error. refresh and retry both start the same load.
 */
package app.messages

import javax.inject.Inject
import app.display.FeatureFlags
import app.mvp.BasePresenter
import app.notifications.NotificationsRepository
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url

class MessagesPresenter @Inject constructor(
    private val service: NotificationsRepository,
) : BasePresenter<MessagesView>() {

    private fun onError(e: Throwable) {
        handleError(e)
    }

    private fun loadMessages() {
        if (FeatureFlags.isEnabled())
            service
                .loadNotifications()
                .subscribe(
                    { messages -> view?.showMessages(ArrayList(messages)) },
                    this::onError,
                )
                .addDisposable()
        else view?.showNetworkError()
    }

    fun refresh() {
        loadMessages()
    }

    fun onMessageClicked(message: Message) {
        // Each click triggers both callbacks, first the message and then its URL wrapped in Url.
        view?.openMessage(message)
        view?.openUrl(Url(message.url))
    }

    fun retry() {
        loadMessages()
    }
}
