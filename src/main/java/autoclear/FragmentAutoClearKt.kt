/*
 * Builds an AutoClearedValue tied to the receiving fragment, passing the optional initializer and
 * onDestroy callback straight through.
 */
package autoclear

import androidx.fragment.app.Fragment
import pl.lanvovio.dietandtraining.architecture.autoclear.AutoClearedValue

fun <T : Any> Fragment.autoClearedValue(
    onDestroy: ((value: T) -> Unit)? = null,
    initializer: (() -> T)? = null
) = AutoClearedValue(
    fragment = this,
    initialValueProvider = initializer,
    onDestroyValue = onDestroy
)
