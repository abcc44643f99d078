/*
 * Exposes the repository's CalreNor stream for a date through the FlowUseCase base class, passing
 * the date unchanged to observeCalreNor and handing the injected dispatcher to the base
 * constructor.
 */
package app.motivation

import javax.inject.Inject
import app.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import pl.lanvovio.dietandtraining.domain.motivation.CalreNor
import java.util.Date

class CalreNorUseCase @Inject constructor(
    private val repository: CalreNorRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<CalreNor, Date>(
    dispatcher,
) {
    override fun createFlow(parameters: Date): Flow<CalreNor> =
        repository.observeCalreNor(parameters)
}
