/*
 * Exposes a greeting text that follows the current date: each new date restarts the use case's
 * flow and drops the previous one. The date starts as today and changes only through
 * setCurrentDate.
 */
package welcome

import javax.inject.Inject
import base.mvvm.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.usecase.DateTextFlowUseCase

class WelcomeViewModel @Inject constructor(generateGreeting: DateTextFlowUseCase) : BaseViewModel() {
    private val currentDate = MutableStateFlow<LocalDate>(LocalDate.now())

    // A failed greeting result falls back to an empty text.
    val greeting: Flow<String> = currentDate.flatMapLatest { date ->
        generateGreeting(date).map { result ->
            result.getOrElse { "" }
        }
    }

    fun setCurrentDate(date: LocalDate) {
        // Setting an equal date again emits nothing, since a StateFlow skips equal values.
        currentDate.value = date
    }
}
