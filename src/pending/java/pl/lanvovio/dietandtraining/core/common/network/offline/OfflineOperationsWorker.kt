/*
 * Background job that loads the pending offline operations and passes each one to the retry use
 * case on the injected dispatcher, then reports success. An exception thrown by either use case is
 * not caught here and leaves doWork.
 */
package pl.lanvovio.dietandtraining.core.common.network.offline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetOfflineOperationsUseCase
import usecase.RetryOperationUseCase

class OfflineOperationsWorker(
    context: Context,
    params: WorkerParameters,
    private val dispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClient,
    private val getOfflineOperationsUseCase: GetOfflineOperationsUseCase,
    private val retryOperationUseCase: RetryOperationUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(dispatcher) {
        val operations = getOfflineOperationsUseCase()
        // Retries run one after another in list order, so a slow retry delays every later one.
        operations.forEach { operation ->
            retryOperationUseCase(operation)
        }
        Result.success()
    }
}
