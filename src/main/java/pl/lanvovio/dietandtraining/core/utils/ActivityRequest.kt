/*
 * Pairs a request string with the Intent to launch; toString labels it Param.
 */
package pl.lanvovio.dietandtraining.core.utils

import android.content.Intent

internal data class ActivityRequest(val request: String, val intent: Intent) {

    override fun toString(): String = "Param(request=$request, intent=$intent)"
}
