/*
 * Describes one navigation menu item with resource ids for its title and icon, and builds its full
 * address from host configuration.
 */
package app.navigation

import pl.lanvovio.dietandtraining.BaseApplication

data class MenuEntry(
    val title: Int,
    val icon: Int,
    val type: String,
    val url: String,
    val analyticsName: String? = null
) {

    // Non-empty URLs are prefixed with the configured base path
    val absoluteUrl: String get() {
        return when {
            this.url.isNotEmpty() -> {
                val applicationComponent =
                    BaseApplication.getComponentFrom(BaseApplication.getInstance())
                // The front URL and url are joined as-is, with no separator added.
                applicationComponent?.hostManager()?.frontUrl()
                    .plus(url)
            }
            else -> this.url
        }
    }
}
