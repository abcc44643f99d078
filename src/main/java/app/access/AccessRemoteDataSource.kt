/*
 * Runs two billing GraphQL queries with queryAwait from BaseRepository and turns the answers into
 * domain values. Active services go through ActiveServicesMapper, and the portal link is read from
 * a nullable chain of response fields. Both queries use NETWORK_ONLY, so neither answer comes from
 * the HTTP cache.
 */
package app.access

import javax.inject.Singleton
import javax.inject.Inject
import app.billing.GetActiveServicesQuery
import app.billing.ManageSubscriptionUrlQuery
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
@Singleton

class AccessRemoteDataSource @Inject constructor(
    dataSource: GraphQLNetworkDataSource,
    private val activeServicesMapper: ActiveServicesMapper
) : BaseRepository(dataSource) {

    suspend fun getActiveServices(): ActiveServices {
        val query = GetActiveServicesQuery()
        // NETWORK_ONLY makes every call go to the server, so a change in access appears on the
        // next call.
        val response = query.queryAwait(HttpCachePolicy.NETWORK_ONLY)
        return activeServicesMapper.map(response.data)
    }

    suspend fun getManageSubscriptionUrl(subscriptionId: Int, returnUrl: String?): String? {
        // A null returnUrl becomes an empty string before it reaches the query.
        val query = ManageSubscriptionUrlQuery(subscriptionId, returnUrl.orEmpty())
        val response = query.queryAwait(HttpCachePolicy.NETWORK_ONLY)
        // A null data, sale, stripe, portalSession or url at any step gives null, not an
        // exception.
        return response.data?.sale?.stripe?.portalSession?.url
    }
}
