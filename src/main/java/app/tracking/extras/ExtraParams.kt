/*
 * Holds a map of string keys and string values that can be passed between Android components as a
 * Parcelable. The parcel layout is the entry count, followed by alternating key and value strings.
 * createFromParcel reads them back in that same order.
 */
package app.tracking.extras

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ExtraParams(
    private val map: HashMap<String, String> = HashMap()
) : Parcelable {

    constructor(map: Map<String, String>) : this(HashMap(map))

    /**
     * Copies only String values; a key whose value is null or of any other type is dropped.
     */
    constructor(data: Bundle) : this() {
        data.keySet().forEach { key ->
            val value = data.get(key)
            if (value is String) {
                map[key] = value
            }
        }
    }

    operator fun get(key: String): String? {
        return map[key]
    }

    /**
     * Order must match createFromParcel: the size first, then key and value for each entry.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(map.size)
        map.entries.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraParams> = ExtraParamsCreator
    }

    object ExtraParamsCreator : Parcelable.Creator<ExtraParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExtraParams {
            val size = parcel.readInt()
            val map = HashMap<String?, String?>(size)
            repeat(size) {
                map[parcel.readString()] = parcel.readString()
            }
            // The cast is unchecked; entries are stored exactly as they were read from the parcel.
            return ExtraParams(map as HashMap<String, String>)
        }

        override fun newArray(size: Int): Array<ExtraParams?> {
            return arrayOfNulls(size)
        }
    }
}
