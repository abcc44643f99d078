/*
 * Runs one SolraVikQuery through the inherited queryAwait and maps the solraVik field of its data
 * to a Category list with toSections.
 */
package app.content.mapping

import javax.inject.Singleton
import javax.inject.Inject
import app.category.Category
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import com.apollographql.apollo.api.Response
import solravik.SolraVikQuery
@Singleton

class MindfulnessCategoriesRemoteDataSource @Inject constructor(dataSource: GraphQLNetworkDataSource) :
    BaseRepository(dataSource) {
    //region fetching
    suspend fun getCategories(): List<Category> {
        val query = SolraVikQuery()

        val res = query.queryAwait()
        // When the response carries no data, the nullable cast yields null, and toSections is
        // still called with null.
        val data = (res as Response<*>).data as SolraVikQuery.Data?
        return data?.solraVik.toSections()
    }
}
