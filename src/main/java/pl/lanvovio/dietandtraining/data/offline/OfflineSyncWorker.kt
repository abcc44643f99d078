/*
 * Replays GraphQL mutations that were queued while the device was offline. The companion's enqueue
 * schedules a single named WorkManager job that needs a network connection, and WorkerFactory
 * builds the worker with the dispatcher, Apollo client, offline store and JSON mapper. On each
 * run, doWork drains the stored queue. For each entry, performMutation rebuilds the mutation from
 * its class name and JSON, copies it and sends it. A failed entry is re-enqueued with a higher
 * attempt count, and any failure makes the run ask WorkManager for a retry.
 */
package pl.lanvovio.dietandtraining.data.offline

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.json.JsonMapper
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.reflect.full.instanceParameter
import kotlin.reflect.full.memberFunctions
import java.util.concurrent.TimeUnit
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import logging.DebugLog
import offline.MutationToRepeat
import offline.OfflineStore
import pl.lanvovio.dietandtraining.architecture.billing.ChildWorkerFactory
import com.google.gson.reflect.TypeToken
import com.apollographql.apollo.coroutines.await

class OfflineSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val dispatcher: CoroutineDispatcher,
    private val api: ApolloClient,
    private val offlineStore: OfflineStore,
    private val jsonSerialization: JsonMapper
) : CoroutineWorker(
    context,
    params
) {
    class WorkerFactory(
        private val dispatcher: CoroutineDispatcher,
        private val api: ApolloClient,
        private val offlineStore: OfflineStore,
        private val jsonSerialization: JsonMapper
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker = OfflineSyncWorker(
            appContext,
            params,
            dispatcher,
            api,
            offlineStore,
            jsonSerialization
        )
    }

    override suspend fun doWork(): Result = withContext(dispatcher) {
        // A missing queue means there is nothing to sync, so the run succeeds at once.
        val queue = offlineStore.loadQueue() ?: return@withContext Result.success()
        var shouldBeOverallSuccessful = true

        queue.forEach { mutation ->
            offlineStore.remove(mutation.id)
            // performMutation is placed before the && so every mutation is still attempted after
            // an earlier one has failed.
            shouldBeOverallSuccessful = performMutation(mutation) && shouldBeOverallSuccessful
        }
        if (shouldBeOverallSuccessful) {
            return@withContext Result.success()
        } else {
            // A retry reschedules the job with the exponential backoff set in enqueue, which
            // starts at ten seconds.
            return@withContext Result.retry()
        }
    }

    private suspend fun performMutation(mutation: MutationToRepeat): Boolean {
        return try {
            // A stored mutation that deserializes to nothing counts as done
            val instance = mutation.clazzName
                .let { TypeToken.get(Class.forName(it)) }
                .let { jsonSerialization.fromJson(mutation.data, it) }
                ?: return true

            @Suppress("UNCHECKED_CAST")
            val clonedCall = instance.clone() as Mutation<Operation.Data, Any, Operation.Variables>
            api.mutate(clonedCall).await()
            DebugLog.debug("${this::class.java.simpleName} has synchronised ${mutation.id}")
            return true
        } catch (e: Exception) {
            DebugLog.logError(e)
            // Class lookup and JSON errors also end up here. For example, a mutation stored with
            // attemptCount 0 is re-enqueued with 1, then with 2, and is dropped after its third
            // failure.
            if (mutation.attemptCount < 2)
                mutation.copy(attemptCount = mutation.attemptCount + 1)
                    .let { offlineStore.enqueue(it) }
            return false
        }
    }

    // Copies a data class instance through its reflective copy function
    private fun <T : Any> T.clone(): T {
        if (!this::class.isData) {
            DebugLog.log("clone is only supported for data classes $this")
            return this
        }
        // Calling copy with only the receiver bound lets every other parameter take its default,
        // which for a data class is the current property value, so the result is a shallow copy.
        val mainCopyFunction = this::class.memberFunctions.first { it.name == "copy" }
        val instanceParameter = mainCopyFunction.instanceParameter!!
        return mainCopyFunction.callBy(mapOf(instanceParameter to this)) as T
    }
    companion object {
        fun enqueue(context: Context) {
            val workManager = WorkManager.getInstance(context)
            OneTimeWorkRequest.Builder(OfflineSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .build()
                .let {
                    // APPEND_OR_REPLACE chains this request after any pending work of the same
                    // name instead of discarding it. It starts a new chain if that earlier work
                    // failed or was cancelled.
                    workManager.enqueueUniqueWork(
                        "offline_synchronization_worker", ExistingWorkPolicy.APPEND_OR_REPLACE, it
                    )
                }
        }
    }
}
