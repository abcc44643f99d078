/*
 * Fetches live-stream data over GraphQL through BaseRepository's queryAwait and hands each
 * response's data to EvnoTixMapper for parsing. The join-link and status lookups pass the stream
 * id as a nullable Apollo Input.
 */
package live.remote

import javax.inject.Singleton
import javax.inject.Inject
import app.live.teaser.GetEvnoTixJoinLinkQuery
import app.live.teaser.EvnoTixStatusQuery
import app.live.teaser.LiveTeasersQuery
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import evnotix.EvnoTixMapper
import livestream.LiveStream
import livestream.LiveStream.LiveStreamStatus
import livestream.StreamStatus
import com.apollographql.apollo.exception.ApolloNetworkException as NetworkException
@Singleton

class LiveRemoteDataSource @Inject constructor(
    dataSource: GraphQLNetworkDataSource,
    private val livesMapper: EvnoTixMapper
) : BaseRepository(dataSource) {

    suspend fun fetchLiveTeasers(): List<LiveStream>? {
        // Unlike the lookups below, no cache policy is passed here, so the default used by
        // queryAwait applies; a null from parseTeasers is returned as is.
        val response = LiveTeasersQuery().queryAwait()

        return livesMapper.parseTeasers(response.data())
    }

    @Throws(NetworkException::class)
    suspend fun getJoinLiveLink(streamId: Int): StreamStatus {
        val query = GetEvnoTixJoinLinkQuery(Input.fromNullable(streamId))

        // NETWORK_ONLY skips Apollo's HTTP cache, so the join link comes from a fresh request
        // rather than an earlier response.
        val response = query.queryAwait(HttpCachePolicy.NETWORK_ONLY)

        return livesMapper.parseJoinLink(response.data())
    }

    @Throws(NetworkException::class)
    suspend fun getEvnoTixStatus(streamId: Int): LiveStreamStatus {
        val query = EvnoTixStatusQuery(Input.fromNullable(streamId))

        // The status uses NETWORK_ONLY for the same reason, so a changed stream state is not
        // served from cache.
        val response = query.queryAwait(HttpCachePolicy.NETWORK_ONLY)

        return livesMapper.parseStatus(response.data())
    }
}
