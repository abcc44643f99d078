/*
 * Checks ArchivedLivesCategory first and labels it "Live_stream"; every other category goes to the
 * parent's mapping, so an archived-lives category never ends up as "Unknown".
 */
package analytics

import app.category.ArchivedLivesCategory
import app.category.Category

class LiveCategoryLabeler internal constructor() : CategoryLabeler() {

    override fun labelFor(category: Category) =
        when (category) {
            is ArchivedLivesCategory -> "Live_stream"
            else -> super.labelFor(category)
        }


    companion object
}
