/*
 * Stores Serializable values in SharedPreferences as Gson JSON strings rather than with Java
 * serialization, creating a new Gson on each call.
 */
package app.extensions

import android.content.SharedPreferences
import com.google.gson.Gson
import java.io.Serializable

fun <T : Serializable> SharedPreferences.getSerializable(key: String, type: Class<T>): T? {
    // A missing key returns null without any parsing.
    return getString(key, null)?.fromJson(type)
}

fun SharedPreferences.Editor.putSerializable(key: String, value: Serializable?): SharedPreferences.Editor {
    // A null value writes a null string, which SharedPreferences treats as removing the key.
    return putString(key, value?.toJson())
}

fun <T : Serializable> String.fromJson(type: Class<T>): T {
    return Gson().fromJson(this, type)
}

fun Serializable.toJson(): String {
    return Gson().toJson(this)
}
