package mindfulness

import app.category.Category

/**
 * Screen states the pager renders, where only Success carries the categories to show.
 */
sealed class PagerState {
    object Initial : PagerState()
    object Loading : PagerState()
    data class Success(val categories: List<Category>) : PagerState()
    object NoNetwork : PagerState()
}
