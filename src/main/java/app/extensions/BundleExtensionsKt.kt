/*
 * Renders or copies a Bundle's entries key by key; in toHashMap, the !! throws on any key whose
 * value is null.
 */
package app.extensions

import android.os.Bundle

fun Bundle.toDebugString(): String {
    return keySet().joinToString(prefix = "{", postfix = "}", separator = ", ") { key -> "$key=${get(key)}" }
}

fun Bundle.toHashMap(): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    for (key in keySet()) {
        map[key] = get(key)!!
    }
    return map
}
