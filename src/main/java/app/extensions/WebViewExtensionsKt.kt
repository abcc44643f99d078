/*
 * Posts an action and its payload to the page by evaluating window.postMessage, with the message
 * serialized by Gson into a JavaScript object literal.
 */
package app.extensions

import com.google.gson.Gson
import im.delight.android.webview.AdvancedWebView
import pl.lanvovio.dietandtraining.webview.model.PostMessage

fun AdvancedWebView.postJsMessage(action: String, payload: HashMap<String, Any>, targetOrigin: String) {
    val message = PostMessage(action, payload)
    evaluateJavascript("window.postMessage(${Gson().toJson(message)}, \"$targetOrigin\")", null)
}
