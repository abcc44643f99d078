/*
 * Exposes the repository's categoriesFlow unchanged as a Unit-parameter use case, with no fetching
 * or transformation.
 */
package app.mindfulness2

import javax.inject.Inject
import app.category.Category
import app.content.mapping.MindfulnessCategoriesRepository
import app.domain.UseCase
import kotlinx.coroutines.flow.Flow

class MindfulnessCategoriesFlowRunner @Inject constructor(
    private val mindfulnessCategoriesRepository: MindfulnessCategoriesRepository
) : UseCase<Flow<List<Category>>, Unit>() {

    override fun run(params: Unit) = mindfulnessCategoriesRepository.categoriesFlow
}
