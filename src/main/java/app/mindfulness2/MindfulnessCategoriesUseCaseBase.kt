/*
 * Fixes category flow use cases to a category-list output and a Unit input, handing the dispatcher
 * to FlowUseCase.
 */
package app.mindfulness2

import app.category.Category
import app.content.mapping.MindfulnessCategoriesRepository
import app.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

abstract class MindfulnessCategoriesUseCaseBase(
    private val mindfulnessCategoriesRepository: MindfulnessCategoriesRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<List<Category>, Unit>(dispatcher)
