/*
 * Use case that takes no parameters and returns the repository's post message flow. Each collector
 * gets messages published after it starts collecting.
 */
package app.webview

import javax.inject.Inject
import app.domain.UseCase
import kotlinx.coroutines.flow.Flow
import pl.lanvovio.dietandtraining.webview.model.PostMessage

class ObservePostMessagesUseCase @Inject constructor(
        private val repository: PostMessageRepository
) : UseCase<Flow<PostMessage>, Unit>() {
    override fun run(params: Unit): Flow<PostMessage> {
        return repository.getPostMessages()
    }

}
