/*
 * Lists the inputs the list screen sends. Four of them carry the Category being shown, and the two
 * result actions carry only the Int result code of a returned screen.
 */
package mindfulness.list

import app.category.Category
import app.mindfulness.item.ContentItem

sealed class ScreenAction {
    data class Init(val category: Category) : ScreenAction()
    data class OnItemSelected(val category: Category, val item: ContentItem) : ScreenAction()
    data class OnItemAction1Selected(val category: Category, val item: ContentItem) : ScreenAction()
    data class OnResume(val category: Category) : ScreenAction()
    data class AnnouncementResult(val resultCode: Int) : ScreenAction()
    data class PricingResult(val resultCode: Int) : ScreenAction()
}
