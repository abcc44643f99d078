package input.keyevent

import input.modifier.LocalConsumer
import input.modifier.LocalKey
import input.modifier.LocalProvider
import input.modifier.LocalReadScope

open class KeyInputHandler<T : InputEvent> internal constructor(
    private val onEvent: ((InputEvent) -> Boolean)?,
    private val onPreEvent: ((InputEvent) -> Boolean)?,
    override val key: LocalKey<KeyInputHandler<T>>,
) :
    LocalConsumer,
    LocalProvider<KeyInputHandler<T>> {

    private var parent: KeyInputHandler<T>? = null

    override fun onAttach(scope: LocalReadScope) {
        // The parent is the handler the enclosing scope provides for the same key, or null at the
        // root.
        parent = scope.read(key)
    }

    /**
     * Provides itself under key so that nested handlers find it as their parent.
     */
    override val value = this

    /**
     * Bubbling runs this handler first, then the ancestors, and stops at the first one that
     * returns true.
     */
    private fun handleBubbleEvent(event: T): Boolean =
        onEvent?.invoke(event) ?: false || (parent?.handleBubbleEvent(event) ?: false)

    /**
     * The pre-event pass runs the other way: outermost ancestor first, this handler last.
     */
    private fun handlePreEvent(event: T) =
        parent?.handlePreEvent(event) ?: false || (onPreEvent?.invoke(event) ?: false)

    /**
     * The pre-event pass runs first; if any handler consumes the event there, bubbling is skipped.
     */
    fun dispatchKeyEvent(event: T) = handlePreEvent(event) || handleBubbleEvent(event)
}
