/*
 * Exposes the text for a date as a Flow. It passes the dispatcher to FlowUseCase and delegates
 * loading to TextRepository.
 */
package app.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher as CoroutineDispatcherType
import app.domain.FlowUseCase
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class DateTextFlowUseCase @Inject constructor(
    dispatcher: CoroutineDispatcherType,
    private val repository: TextRepository
) : FlowUseCase<String, LocalDate>(dispatcher) {

    /**
     * Returns the repository's flow unchanged, with no mapping or filtering.
     */
    override fun createFlow(parameters: LocalDate): Flow<String> {
        return repository.loadText(parameters)
    }
}
