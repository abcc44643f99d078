/*
 * Hot stream of post messages: publish pushes a message in, and getPostMessages exposes the stream
 * to collectors.
 */
package app.webview

import javax.inject.Singleton
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import pl.lanvovio.dietandtraining.webview.model.PostMessage
@Singleton

class PostMessageRepository @Inject constructor() {

    /**
     * There is no replay, so late collectors miss earlier messages; up to 5 messages can queue for
     * slow collectors.
     */
    private val postMessages = MutableSharedFlow<PostMessage>(
            extraBufferCapacity = 5
    )

    fun getPostMessages(): Flow<PostMessage> {
        return postMessages
    }

    fun publish(postMessage: PostMessage) {
        // Never suspends; when the buffer is full, the message is not emitted.
        postMessages.tryEmit(postMessage)
    }
}
