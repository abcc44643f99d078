/*
 * Records a tap that switches category. location comes from the current category, while
 * balance_type_id and balance_type describe the selected one through its own getId and getLabel
 * rather than the labeler. The event is sent as user_action.
 */
package analytics

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.category.Category

class CategoryTapEvent(currentCategory: Category, private val selectedCategory: Category) : CategoryEvent(currentCategory) {

    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-category")
        bundle.putInt("balance_type_id", selectedCategory.getId())
        bundle.putString("balance_type", selectedCategory.getLabel())
        return bundle
    }

    override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
}
