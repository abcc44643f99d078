/*
 * Chains key handlers through a Compose modifier local. Each handler reads the nearest ancestor
 * provided under the same key, then provides itself to its descendants. Dispatch runs a pre pass
 * from the outermost ancestor down to this handler, then a bubble pass from this handler back up,
 * and stops at the first callback that returns true.
 */
package input.keyevent

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

open class KeyInputHandler<T : InputEvent> internal constructor(
    private val onEvent: ((InputEvent) -> Boolean)?,
    private val onPreEvent: ((InputEvent) -> Boolean)?,
    override val key: ProvidableModifierLocal<KeyInputHandler<T>>,
) :
    ModifierLocalConsumer,
    ModifierLocalProvider<KeyInputHandler<T>> {

    /**
     * Refreshed from the modifier local on every update and null at the top of the chain.
     */
    private var parent: KeyInputHandler<T>? = null

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        parent = with(scope) { key.current }
    }

    override val value = this

    private fun handleBubbleEvent(event: T): Boolean =
        onEvent?.invoke(event) ?: false || (parent?.handleBubbleEvent(event) ?: false)

    private fun handlePreEvent(event: T): Boolean =
        parent?.handlePreEvent(event) ?: false || (onPreEvent?.invoke(event) ?: false)

    fun dispatchKeyEvent(event: T) = handlePreEvent(event) || handleBubbleEvent(event)
}
