/*
 * Builds ViewModels from a map of classes to Providers. An exact key match is used first. If the
 * requested type is a base class, for example, the first registered subclass in map iteration
 * order is used instead.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class MapViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass as Class<ViewModel>]
        if (creator == null) {
            // Fall back to the first registered class that the requested one is assignable from
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key!!)) {
                    creator = value as Provider<ViewModel>
                    break
                }
            }
        }
        // Reached only when neither the exact lookup nor the subtype scan found a provider.
        if (creator == null) {
            throw IllegalArgumentException("Unknown ViewModel class $modelClass")
        }
        // Any exception from the provider is rethrown wrapped in a RuntimeException.
        return try {
            (creator.get() as T)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
