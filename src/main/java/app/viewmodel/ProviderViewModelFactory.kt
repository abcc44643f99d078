/*
 * Ignores modelClass and casts the lambda's result, so a mismatched type fails only where the
 * caller uses it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProviderViewModelFactory<VM : ViewModel>(private val constructor: () -> VM) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return constructor() as T
    }
}
