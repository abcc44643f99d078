/*
 * Wraps the flow that a subclass builds so that each value becomes a successful Result. An
 * exception thrown upstream is logged and then emitted once as a failure, which ends the flow.
 * Everything upstream runs on the injected dispatcher.
 */
package app.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

abstract class FlowUseCase<Type, in Params>(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Allows to execute an action with result
     * [Result.success] for success
     * [Result.failure] for failure
     * */
    operator fun invoke(parameters: Params): Flow<Result<Type>> {
        return createFlow(parameters)
            .map { Result.success(it) }
            .catch {
                Timber.d(it)
                emit(Result.failure(it))
            }
            .flowOn(coroutineDispatcher)
    }

    protected abstract fun createFlow(parameters: Params): Flow<Type>
}
