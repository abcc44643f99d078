package saveable

import i0.b1_2
import i0.r_2

/**
 * Defaults to null, so code reading it must handle having no registry.
 */
private val defaultLocal : b1_2<SaveableStateRegistry?> = r_2.d { null }

/**
 * Creates a SaveableStateRegistry
 *
 * @param restoredValues Map containing restored values
 * @param canBeSaved Function evaluating if a value can be saved
 *
 * @return Returns an instance of SaveableStateRegistry
 */
fun createRegistry(restoredValues : Map<String, List<Any?>>?, canBeSaved : (Any) -> Boolean) : SaveableStateRegistry =
	SaveableStateRegistryImpl(restoredValues, canBeSaved)

/**
 * Holds the SaveableStateRegistry; its default value is null.
 */
val LocalSaveableStateRegistry : b1_2<SaveableStateRegistry?> get() = defaultLocal
