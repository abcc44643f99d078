/*
 * Produces the mindfulness category list as a flow. It fetches categories from the repository once
 * at start and again after each successful payment. Each list is combined with the latest
 * non-training live stream. When a stream is present and the list holds an ArchivedLivesCategory,
 * a live item is put first in every Featured and ArchivedLivesCategory category.
 */
package app.mindfulness2

import javax.inject.Inject
import app.category.ArchivedLivesCategory
import app.category.Category
import app.content.mapping.MindfulnessCategoriesRepository
import app.domain.LiveTeasersFlowUseCase as ObserveEvnoTixUseCase
import livestream.LiveStream
import app.mindfulness.item.ContentItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import pl.lanvovio.dietandtraining.architecture.billing.usecase.ObservePaymentSuccessUseCase

class GetMindfulnessCategoriesUseCase @Inject constructor(
    private val observeEvnoTixUseCase: ObserveEvnoTixUseCase,
    private val observePaymentSuccessUseCase: ObservePaymentSuccessUseCase,
    private val mindfulnessCategoriesRepository: MindfulnessCategoriesRepository,
    ioDispatcher: CoroutineDispatcher
) : MindfulnessCategoriesUseCaseBase(mindfulnessCategoriesRepository, ioDispatcher) {

    override fun createFlow(parameters: Unit): Flow<List<Category>> {
        val result = flow {
            emit(mindfulnessCategoriesRepository.getCategories())
            // Reload categories after each successful payment
            observePaymentSuccessUseCase(Unit).collect {
                emit(mindfulnessCategoriesRepository.getCategories())
            }
        }

        // combine waits until both sources have emitted once, then re-emits on each new value from
        // either, pairing it with the latest value from the other.
        return result
            .combine(observeEvnoTixUseCase(LiveStream.LiveStreamType.NON_TRAINING)) { categories, evnoTix ->
                if (evnoTix == null || !categories.hasPromoCategory()) {
                    categories
                } else {
                    categories.attachEvnoTix(evnoTix)
                }
            }
    }

    private fun List<Category>.attachEvnoTix(evnoTix: LiveStream): List<Category> =
        map { category ->
            when (category) {
                is Category.Featured -> {
                    category.copy(items = category.buildEvnoTixItems(evnoTix))
                }

                is ArchivedLivesCategory -> {
                    category.copy(items = category.buildEvnoTixItems(evnoTix))
                }

                else -> category
            }
        }

    /**
     * Builds a fresh mutable copy of the category's items, so the original list is not touched;
     * for example, items [a, b] become [live, a, b].
     */
    private fun Category.buildEvnoTixItems(evnoTix: LiveStream): MutableList<ContentItem> {
        return getItems().toMutableList().apply {
            add(0, EvnoTixMapper.toEvnoTixItem(evnoTix))
        }
    }

    /**
     * True only when at least one category is an ArchivedLivesCategory; a Featured category alone
     * does not enable the live item.
     */
    private fun List<Category>.hasPromoCategory(): Boolean {
        return any { it is ArchivedLivesCategory }
    }
}
