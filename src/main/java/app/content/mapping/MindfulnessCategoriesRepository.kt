/*
 * Fetches categories from the remote data source on demand and keeps the latest list in a
 * StateFlow that categoriesFlow exposes to observers.
 */
package app.content.mapping

import javax.inject.Singleton
import javax.inject.Inject
import app.category.Category
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
@Singleton

class MindfulnessCategoriesRepository @Inject constructor(private val remoteDataSource: MindfulnessCategoriesRemoteDataSource) {
    /**
     * Starts empty, so collectors see an empty list until the first successful fetch.
     */
    private val categories = MutableStateFlow<List<Category>>(emptyList())

    //region fetching
    suspend fun getCategories(): List<Category> {
        val categories = remoteDataSource.getCategories()
        // A fetch that throws never reaches this line, so the previous list stays published.
        this.categories.value = categories
        return categories
    }

    //endregion
    val categoriesFlow: Flow<List<Category>>
        get() = categories
}
