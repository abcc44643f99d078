package app.domain

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class CoroutineUseCase<out Type, in Params>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(params: Params): Result<Type> {
        // Exceptions from run are logged and returned as a failed Result, while Errors and
        // cancellation still propagate to the caller.
        return try {
            withContext(coroutineDispatcher) {
                Result.success(run(params))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            Result.failure(e)
        }
    }

    @Throws(RuntimeException::class)
    protected abstract suspend fun run(parameters: Params): Type
}
