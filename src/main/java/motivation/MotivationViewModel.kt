/*
 * Asks the use case once, at construction, for the CalreNor of the current date and exposes it as
 * a StateFlow. It starts as Loading and is collected eagerly in viewModelScope, so it runs even
 * with no collectors.
 */
package motivation

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import base.mvvm.BaseViewModel
import app.motivation.CalreNorUseCase
import java.util.Date
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MotivationViewModel @Inject constructor(
    getCalreNor: CalreNorUseCase
) : BaseViewModel() {

    /**
     * Date() is taken once, so the date stays fixed for the view model's life.
     */
    val state: StateFlow<MotivationState> = getCalreNor(Date()).map { result ->
        if (result.exceptionOrNull() == null) {
            MotivationState.Loaded(result.getOrThrow())
        } else {
            // Any failure gives Empty; the exception itself is not kept.
            MotivationState.Empty
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MotivationState.Loading)
}
