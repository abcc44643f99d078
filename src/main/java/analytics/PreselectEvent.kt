/*
 * Records a preselect tap on a content item within a category screen. It combines the screen
 * category's location, id and label with the item's id, and is sent as user_action.
 */
package analytics

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.category.Category
import app.mindfulness.item.ContentItem

class PreselectEvent(private val category: Category, private val item: ContentItem) : CategoryEvent(category) {

    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-preselect")
        bundle.putInt("balance_id", item.id)
        bundle.putInt("balance_type_id", category.getId())
        bundle.putString("balance_type", category.getLabel())
        // When the item has no category, balance_category is omitted; otherwise it carries the
        // analyticId number, for example 2 for a BREATH item.
        item.category?.let {
            bundle.putInt("balance_category", it.analyticId())
        }
        return bundle
    }

    override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
}
