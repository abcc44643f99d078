package events

import androidx.lifecycle.Observer

/**
 * A value sent once through LiveData (a navigation command, a message): it is handled by the
 * first observer that reads it, and a new observer after a configuration change does not get it
 * again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content, or null when it was already handled.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * The content, whether handled or not.
     */
    fun peekContent(): T = content
}

/**
 * An event that carries nothing but its occurrence.
 */
class EmptyEvent : Event<Unit>(Unit)

/**
 * Calls [onEventUnhandledContent] with each event's content the first time it is seen.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
