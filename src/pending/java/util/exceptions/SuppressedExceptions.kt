/*
 * Attaches one throwable to another as suppressed, using a reflective lookup of Throwable's
 * methods that runs once when the nested holder is first used. If no matching method is found,
 * addSuppressed does nothing. Both public methods are open for subclasses.
 */
package util.exceptions

import java.lang.reflect.Method
import kotlin.random.Random

public const val STR_ADD_SUPPRESSED: String = "addSuppressed"
public const val STR_GET_SUPPRESSED: String = "getSuppressed"

open class SuppressedExceptions {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Reading the field first triggers the init block of SuppressedMethods, so the reflective
        // scan runs at most once per class loader.
        var method: Method? = SuppressedMethods.addSuppressedMethod
        method?.invoke(cause, exception)
    }

    open fun provideSuppressedHelper(): Random {
        // The stdlib's own thread-local fallback is internal to it; the platform default stands in.
        return Random.Default
    }

    private object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?
        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods: Array<Method> = Throwable::class.java.methods

            var foundAddSuppressedMethod: Method? = null
            for (method in throwableMethods) {
                if (method.name == STR_ADD_SUPPRESSED) {
                    val parameterTypes: Array<Class<*>> = method.parameterTypes
                    // Matches only the overload with exactly one parameter of type Throwable; a
                    // method with no parameters or several gets null from singleOrNull and is
                    // skipped.
                    if (parameterTypes.singleOrNull() == Throwable::class.java) {
                        foundAddSuppressedMethod = method // Znaleziono
                        break
                    }
                }
            }
            addSuppressedMethod = foundAddSuppressedMethod

            var foundGetSuppressedMethod: Method? = null
            for (method in throwableMethods) {
                if (method.name == STR_GET_SUPPRESSED) {
                    foundGetSuppressedMethod = method // Znaleziono
                    break
                }
            }
            getSuppressedMethod = foundGetSuppressedMethod
        }
    }
}
