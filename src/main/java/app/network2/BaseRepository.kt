/*
 * Lets repository subclasses run Apollo queries and mutations through GraphQLNetworkDataSource,
 * either as RxJava Observables or as suspending calls. The named-argument forms call the extension
 * forms, and those forward to the data source unchanged. Mutations default to
 * MergeStrategy.ADD_NEW for offline storage. Queries default to a null cache policy, which leaves
 * the call's own policy in place. A null retryCount means no retrying client is built.
 */
package app.network2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query

import com.apollographql.apollo.api.cache.http.HttpCachePolicy

import offline.MergeStrategy

import io.reactivex.Observable

/**
 * These are member extensions, so mutate() and query() can be called on an operation only inside a
 * subclass. Each also comes in the form that takes the operation as its first argument.
 */
abstract class BaseRepository(private val dataSource: GraphQLNetworkDataSource) {

    /**
     * On failure the data source stores this mutation for replay according to
     * offlineMutationPolicy, and the Observable still emits the error.
     */
    fun <D : Operation.Data, T, V : Operation.Variables> Mutation<D, T, V>.mutate(
        offlineMutationPolicy: MergeStrategy = MergeStrategy.ADD_NEW,
        retryCount: Int? = null
    ): Observable<Response<T>> = dataSource.mutate(this, offlineMutationPolicy, retryCount)

    /**
     * The failure is still thrown to the caller after the mutation is queued.
     */
    suspend fun <D : Operation.Data, T, V : Operation.Variables> Mutation<D, T, V>.mutateAwait(
        offlineMutationPolicy: MergeStrategy = MergeStrategy.ADD_NEW,
        retryCount: Int? = null
    ): Response<T> = dataSource.mutateAwait(this, offlineMutationPolicy, retryCount)

    fun <D : Operation.Data, T, V : Operation.Variables> Query<D, T, V>.query(
        httpCachePolicy: HttpCachePolicy.Policy? = null,
        retryCount: Int? = null
    ): Observable<Response<T>> = dataSource.query(this, httpCachePolicy, retryCount)

    suspend fun <D : Operation.Data, T, V : Operation.Variables> Query<D, T, V>.queryAwait(
        httpCachePolicy: HttpCachePolicy.Policy? = null,
        retryCount: Int? = null
    ): Response<T> = dataSource.queryAwait(this, httpCachePolicy, retryCount)

    @JvmName("mutateOperation")
    fun <D : Operation.Data, T, V : Operation.Variables> mutate(
        mutation: Mutation<D, T, V>,
        strategy: MergeStrategy = MergeStrategy.ADD_NEW,
        retryCount: Int? = null
    ): Observable<Response<T>> = mutation.mutate(strategy, retryCount)

    @JvmName("mutateAwaitOperation")
    suspend fun <D : Operation.Data, T, V : Operation.Variables> mutateAwait(
        mutation: Mutation<D, T, V>,
        strategy: MergeStrategy = MergeStrategy.ADD_NEW,
        retryCount: Int? = null
    ): Response<T> = mutation.mutateAwait(strategy, retryCount)

    @JvmName("queryOperation")
    fun <D : Operation.Data, T, V : Operation.Variables> query(
        query: Query<D, T, V>,
        httpCachePolicy: HttpCachePolicy.Policy? = null,
        retryCount: Int? = null
    ): Observable<Response<T>> = query.query(httpCachePolicy, retryCount)

    @JvmName("queryAwaitOperation")
    suspend fun <D : Operation.Data, T, V : Operation.Variables> queryAwait(
        query: Query<D, T, V>,
        httpCachePolicy: HttpCachePolicy.Policy? = null,
        retryCount: Int? = null
    ): Response<T> = query.queryAwait(httpCachePolicy, retryCount)
}
