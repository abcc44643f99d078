/*
 * Base for category-screen events. It computes location once, at construction, via
 * LiveCategoryLabeler and writes it after the default bundle keys.
 */
package analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.category.Category

abstract class CategoryEvent(category: Category) : AnalyticsEvent {

    val location = LiveCategoryLabeler().labelFor(category)

    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("location", location)
        return bundle
    }
}
