package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Creates a [Saver] object using the provided [save] and [restore] lambdas.
 */
fun <Original, Saveable : Any> Saver(save : SaverScope.(value : Original) -> Saveable?, restore : (
		value : Saveable) -> Original) : Saver<Original, Saveable> = object : Saver<Original, Saveable> {
	override fun SaverScope.save(value : Original) : Saveable? = save.invoke(this, value)
	override fun restore(value : Saveable) : Original = restore.invoke(value)
}

/**
 * Returns a [Saver] that saves and restores values unchanged.
 */
fun <T> anySaver() : Saver<T, Any> = AnySaver as Saver<T, Any>
/**
 * One untyped instance is shared. The cast in anySaver holds because both lambdas return their
 * argument unchanged.
 */
private val AnySaver = Saver<Any?, Any>(save = { it }, restore = { it })
