/*
 * Holds one web-page message: an action name and an optional key-value payload.
 */
package pl.lanvovio.dietandtraining.webview.model

import java.util.HashMap

data class PostMessage(
    val action: String,
    val payload: HashMap<String, Any> = hashMapOf(),
)
