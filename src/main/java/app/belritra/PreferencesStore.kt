/*
 * Wraps one SharedPreferences instance in typed getters and setters and carries a JSON serializer
 * for callers. Each put, remove and clear opens its own editor and finishes with apply(), so the
 * change is visible in memory at once and written to disk in the background, and consecutive calls
 * are not batched into one commit. Getters pass defaults straight through, and the Serializable
 * variants delegate to extension functions in app.extensions.
 */
package app.belritra

import android.content.SharedPreferences
import app.extensions.getSerializable
import app.extensions.putSerializable
import kotlinx.serialization.json.Json as JsonSerializer
import java.io.Serializable

class PreferencesStore(
    val sharedPreferences: SharedPreferences,
    @get:JvmName("jsonSerializer") val json: JsonSerializer
) {

    /**
     * Returns the same instance as sharedPreferences under a second name.
     */
    val sharedPreferencesObject: SharedPreferences
        get() = sharedPreferences

    fun getStringSet(key: String, defValue: Set<String>): Set<String> {
        val stringSet = sharedPreferences.getStringSet(key, defValue)
        // Falls back to defValue if the platform call yields null; callers must not modify the
        // returned set, because SharedPreferences may hand back its own stored instance.
        return stringSet ?: defValue
    }

    @Suppress("UNCHECKED_CAST")
    fun getAll(): Map<String, Any?> {
        // Unchecked cast; the values are whatever types were stored, such as Boolean, Float, Int,
        // Long, String or Set<String>.
        return sharedPreferences.all as Map<String, Any?>
    }

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun getFloat(key: String, defValue: Float): Float {
        return sharedPreferences.getFloat(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    fun getString(key: String, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return sharedPreferences.getSerializable(key, clazz)
    }

    /**
     * Here defValue is the value written, not a fallback.
     */
    fun putStringSet(key: String, defValue: Set<String>) {
        val editor = sharedPreferences.edit()
        editor.putStringSet(key, defValue)
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putFloat(key: String, value: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    fun putInt(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLong(key: String, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * Passing null removes the key, as SharedPreferences.Editor.putString treats null as a remove.
     */
    fun putString(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun <T : Serializable> putSerializable(key: String, value: T) {
        val editor = sharedPreferences.edit()
        editor.putSerializable(key, value)
        editor.apply()
    }

    fun removeKey(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Removes every key in this preferences file, not just keys written through this class.
     */
    fun clear() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * The json getter is renamed to jsonSerializer on the JVM so it does not clash with this
     * method's JVM signature getJson().
     */
    fun getJson(): JsonSerializer = json

    companion object {
        /**
         * For example, lang "en" and pricingId "42" give "pref_pricing_data_en_42".
         */
        fun pricingDataKey(lang: String, pricingId: String): String =
            "pref_pricing_data_${lang}_$pricingId"
    }
}
