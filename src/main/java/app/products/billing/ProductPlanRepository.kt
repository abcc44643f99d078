/*
 * Fetches product plans through the GraphQL products query and maps each response into a list of
 * plan items.
 */
package app.products.billing

import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import app.products.mapping.ProductDataMapper
import app.sale.query.GetProductsQuery
import com.apollographql.apollo.api.Response
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import io.reactivex.Observable

class ProductPlanRepository(dataSource: GraphQLNetworkDataSource) : BaseRepository(dataSource) {
    fun getProducts(): Observable<List<ProductPlanItem>?> = GetProductsQuery().query().map {
        it.toProductPlanItem()
    }

    private fun Response<*>.toProductPlanItem(): List<ProductPlanItem>? {
        // Data is cast to the query's Data type; null data yields a null list rather than an empty
        // one.
        return (data as GetProductsQuery.Data?)?.let {
            ProductDataMapper.map(it)
        }
    }
}
