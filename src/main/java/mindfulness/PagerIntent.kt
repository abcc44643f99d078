package mindfulness

import app.category.Category
import kotlin.reflect.KClass

/**
 * Actions sent from the pager fragment to its view model. Categories are identified by id, by
 * pager position or by class.
 */
sealed class PagerIntent {
    object Refresh : PagerIntent()
    class TabInitialized(val categoryId: Int, val animate: Boolean) : PagerIntent()
    class PageChanged(val position: Int) : PagerIntent()
    class CategoryOpened<T : Category>(val category: KClass<T>) : PagerIntent()
}
