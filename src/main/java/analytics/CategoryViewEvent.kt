/*
 * Reports a category screen view, using the labeler-derived location both in the bundle and as the
 * LocationParams event.
 */
package analytics

import app.analytics2.AnalyticManager
import app.category.Category

open class CategoryViewEvent(category: Category) : CategoryEvent(category) {

    override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.LocationParams(location)
}
