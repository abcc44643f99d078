/*
 * Carries a program tag across a Parcel: writeToParcel writes the fields in a fixed order and
 * TagCreator reads them back in that same order, so the two must change together; CREATOR exposes
 * the reader in the form Android's Parcelable contract looks for.
 */
package app.training4

import android.os.Parcel
import android.os.Parcelable

/**
 * A tag of a program (goal, location, topic...); options holds its key/value settings.
 */
data class ProgramTag(
    val id: Int,
    val name: String,
    val identifier: String?,
    val position: Int?,
    val icon: String?,
    val backgroundColor: String?,
    val options: Map<String, String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(identifier)
        // writeValue records a null marker, so an absent position reads back as null through
        // readValue rather than as 0.
        out.writeValue(position)
        out.writeString(icon)
        out.writeString(backgroundColor)
        // Count first, then key/value pairs; an empty map writes just 0 and reads back as an empty
        // map.
        out.writeInt(options.size)
        options.forEach { (key, value) ->
            out.writeString(key)
            out.writeString(value)
        }
    }

    class TagCreator : Parcelable.Creator<ProgramTag> {

        override fun createFromParcel(src: Parcel): ProgramTag {
            val id = src.readInt()
            val name = src.readString()!!
            val identifier = src.readString()
            val position = src.readValue(Int::class.java.classLoader) as Int?
            val icon = src.readString()
            val backgroundColor = src.readString()
            // LinkedHashMap keeps the entries in their written order.
            val options = LinkedHashMap<String, String>()
            repeat(src.readInt()) { options[src.readString()!!] = src.readString()!! }
            return ProgramTag(id, name, identifier, position, icon, backgroundColor, options)
        }

        override fun newArray(size: Int) = arrayOfNulls<ProgramTag>(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ProgramTag> = TagCreator()
    }
}
