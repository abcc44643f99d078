/*
 * Executes Apollo GraphQL operations on a shared ApolloClient, or on a per-call copy with its own
 * RetryInterceptor, and returns them as Observables or suspend results. When a mutation fails, it
 * is serialized to JSON and enqueued in OfflineStore as a MutationToRepeat keyed by its operation
 * id. If the device is online, an OfflineSyncWorker is scheduled. The Rx path does this from
 * doOnError via storeOfflineMutation, and the suspend path does it inside its catch block before
 * rethrowing. Queries are never stored offline.
 */
package app.network2

import javax.inject.Singleton
import javax.inject.Inject
import okhttp3.OkHttpClient

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.ApolloCall

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query

import com.apollographql.apollo.api.cache.http.HttpCachePolicy

import offline.MergeStrategy
import offline.MutationToRepeat
import offline.OfflineStore

import pl.lanvovio.dietandtraining.App
import pl.lanvovio.dietandtraining.data.offline.OfflineSyncWorker

import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.CancellationException

import app.json.JsonMapper

import io.reactivex.Observable

import app.belritra.NetworkStateMonitor

import app.network.interceptor.RetryInterceptor
@Singleton

class GraphQLNetworkDataSource @Inject constructor(private val api: ApolloClient,
                               private val okHttpClient: OkHttpClient,
                               private val offlineStore: OfflineStore,
                               private val jsonSerialization: JsonMapper,
                               private val networkConnectionChecker: NetworkStateMonitor) {

    /**
     * Runs inside doOnError, so the error still reaches the subscriber afterwards. The error
     * argument is not read, and owner is this at the shown call site.
     */
    private fun storeOfflineMutation(
        mutation: Mutation<*, *, *>, owner: GraphQLNetworkDataSource,
        offlineMutationPolicy: MergeStrategy, error: Throwable
    ) {
        // only mutations of final classes are queued for replay
        if (mutation::class.isFinal.not()) return
        // Serialization runs before the strategy is checked, so it also happens when the else
        // branch drops the mutation.
        val serialized = owner.jsonSerialization.toJson(mutation)
        when(offlineMutationPolicy) {
            MergeStrategy.ADD_NEW -> {
                val offlineStore = owner.offlineStore
                offlineStore.enqueue(
                    MutationToRepeat(
                        mutation.operationId(),
                        serialized,
                        mutation.javaClass.name))
            }
            // Asks the store to remove entries under this operation id before enqueueing, so a
            // newer failed attempt replaces an older one; ADD_NEW keeps every attempt.
            MergeStrategy.OVERWRITE_EXISTING -> {
                owner.offlineStore.remove(mutation.operationId())
                val offlineStore = owner.offlineStore
                offlineStore.enqueue(
                    MutationToRepeat(
                        mutation.operationId(),
                        serialized,
                        mutation.javaClass.name))
            }
            else -> return
        }
        // While offline the mutation is only stored; the sync worker is scheduled only when a
        // connection is reported.
        if (owner.networkConnectionChecker.isConnected()) {
            OfflineSyncWorker.enqueue(App.instance.applicationContext)
        }
    }

    private fun <D : Operation.Data, T, V : Operation.Variables> mutateInternal(mutation: Mutation<D, T, V>,
                                                                               retryCount: Int?) : ApolloCall<T> {
        // Any non-null retryCount, even 0, builds a fresh client for this single call; null uses
        // the shared api.
        val retryApi = retryCount?.let { createRetryingApi(retryCount) }
        val call = (retryApi ?: api).mutate(mutation)
        return call
    }

    /**
     * newBuilder copies the shared OkHttp configuration, so the injected client and api stay
     * unchanged. Any inherited RetryInterceptor is removed, which leaves exactly one retry
     * interceptor. For example, retryCount 3 gives a client whose only RetryInterceptor has
     * maxRetries 3.
     */
    private fun createRetryingApi(retryCount: Int): ApolloClient {
        val retryInterceptor = RetryInterceptor()
        retryInterceptor.maxRetries = retryCount
        val retryClient = okHttpClient.newBuilder().apply {
            interceptors().removeAll {
                it is RetryInterceptor
            }
        }.addInterceptor(retryInterceptor).build()
        val retryApi = api.newBuilder().okHttpClient(retryClient).build()
        return retryApi
    }

    private fun <D : Operation.Data, T, V : Operation.Variables> buildQuery(
        query: Query<D, T, V>, httpCachePolicy: HttpCachePolicy.Policy?, retryCount: Int?): ApolloQueryCall<T> {
        val retryApi = retryCount?.let { createRetryingApi(retryCount) }
        val queryPreBuilder = (retryApi ?: api).query(query)
        // The call is rebuilt only so that a cache policy can be set. When httpCachePolicy is
        // null, the built call keeps the client's default.
        val queryBuilder = queryPreBuilder.toBuilder()
        if (httpCachePolicy != null) {
            queryBuilder.httpCachePolicy(httpCachePolicy)
        }
        return queryBuilder.build()
    }

    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>,
                                                               offlineMutationPolicy: MergeStrategy,
                                                               retryCount: Int?): Observable<Response<T>> {
        // doOnError stores the mutation and then lets the same error continue downstream.
        return this.mutateInternal(mutation, retryCount).callToObservable()
            .doOnError { error -> storeOfflineMutation(mutation, this, offlineMutationPolicy, error) }
    }

    suspend fun <D : Operation.Data, T, V : Operation.Variables> mutateAwait(mutation: Mutation<D, T, V>,
                                                                            offlineMutationPolicy: MergeStrategy,
                                                                            retryCount: Int?): Response<T> {
        try {
            return this.mutateInternal(mutation, retryCount).await()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            val serialized = jsonSerialization.toJson(mutation)
            // Unlike storeOfflineMutation, there is no isFinal check here. Any strategy other than
            // the two handled rethrows the error without storing anything or scheduling a sync.
            when(offlineMutationPolicy) {
                MergeStrategy.ADD_NEW ->
                    offlineStore.enqueue(
                        MutationToRepeat(
                            mutation.operationId(),
                            serialized,
                            mutation.javaClass.name))
                MergeStrategy.OVERWRITE_EXISTING -> {
                    offlineStore.remove(mutation.operationId())
                    offlineStore.enqueue(
                        MutationToRepeat(
                            mutation.operationId(),
                            serialized,
                            mutation.javaClass.name))
                }
                else -> throw error
            }
            if (networkConnectionChecker.isConnected()) {
                OfflineSyncWorker.enqueue(App.instance.applicationContext)
            }
            // Rethrown after queuing, so the caller sees the failure even though a replay may
            // follow.
            throw error
        }
    }


    fun <D : Operation.Data, T, V : Operation.Variables> query(
        query: Query<D, T, V>, httpCachePolicy: HttpCachePolicy.Policy?, retryCount: Int?
    ): Observable<Response<T>> =
        buildQuery(query, httpCachePolicy, retryCount).watcherToObservable()

    /**
     * Errors from await propagate directly, with no offline handling.
     */
    suspend fun <D : Operation.Data, T, V : Operation.Variables> queryAwait(
        query: Query<D, T, V>, httpCachePolicy: HttpCachePolicy.Policy?, retryCount: Int?
    ): Response<T>  = buildQuery(query, httpCachePolicy, retryCount).await()



}
