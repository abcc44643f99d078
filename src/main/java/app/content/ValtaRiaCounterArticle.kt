/*
 * Holds one article's title, button label, endpoint and analytics id.
 */
package app.content

data class ValtaRiaCounterArticle(
    val title: String,
    val buttonText: String,
    val endpoint: String,
    val analyticsId: Int
)
