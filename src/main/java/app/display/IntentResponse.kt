/*
 * Pairs a request string with an optional Intent; its toString is labelled Response.
 */
package app.display

import android.content.Intent

data class IntentResponse(val request: String, val intent: Intent?) {

    override fun toString() = "Response(request=$request, intent=$intent)"
}
