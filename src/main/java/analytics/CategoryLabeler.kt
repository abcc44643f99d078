/*
 * Turns a category into the screen label used as location. Any unmatched subtype falls back to
 * "Unknown", and the class is open so LiveCategoryLabeler can check extra cases before delegating
 * here.
 */
package analytics

import app.category.Category

open class CategoryLabeler internal constructor() {

    open fun labelFor(category: Category) =
        when (category) {
            is Category.Featured -> "Balance"
            is Category.Meditation -> "Meditation"
            is Category.Music -> "Music"
            is Category.Nature -> "Nature"
            is Category.Sleep -> "Sleep"
            is Category.Breath -> "Breathe"
            is Category.Podcasts -> "Podcast"
            is Category.Reels -> "Reel"
            else -> "Unknown"
        }

    companion object
}
