/*
 * Thin wrapper around Gson. fromJson takes a TypeToken so that generic types such as lists keep
 * their element type at runtime.
 */
package app.json

import javax.inject.Inject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonMapper @Inject constructor(private val gson: Gson) {
    fun <T> fromJson(jsonString: String, typeToken: TypeToken<T>): T {
        val type = typeToken.type
        return gson.fromJson(jsonString, type)
    }

    fun <T> toJson(data: T): String {
        return gson.toJson(data)
    }
}
