/*
 * Parcelable, map-backed collection of deep link parameters keyed by string; a later put
 * overwrites an earlier value, and toBundle copies every pair as a string extra.
 */
package app.deeplink2

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepLinkParams(
        private val map: HashMap<String, String> = hashMapOf()
) : Parcelable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            for ((key, value) in map) {
                putString(key, value)
            }
        }
    }

    fun getParam(param: DeepLinkKey): String? = map[param.key]

    fun putParam(key: String, value: String) {
        map[key] = value
    }

    fun setParam(param: DeepLinkKey, value: String) {
        putParam(param.key, value)
    }
}
