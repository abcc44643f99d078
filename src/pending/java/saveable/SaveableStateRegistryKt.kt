package saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to null, so code reading it must handle having no registry.
 */
private val defaultLocal : ProvidableCompositionLocal<SaveableStateRegistry?> = staticCompositionLocalOf { null }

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
val LocalSaveableStateRegistry : ProvidableCompositionLocal<SaveableStateRegistry?> get() = defaultLocal
