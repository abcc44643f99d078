/*
 * Describes one tip page by three resource ids and a kind, and flattens it into a Parcel so it can
 * travel in fragment arguments.
 */
package app.fasting.tips

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class TipItem(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val feature: TipKind,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeInt(imageRes)
        out.writeInt(titleRes)
        out.writeInt(descriptionRes)
        // The kind is stored by its enum name, and createFromParcel reads the fields back in this
        // same order, so both sides must change together.
        out.writeString(feature.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TipItem> {
            override fun createFromParcel(input: Parcel) = TipItem(
                imageRes = input.readInt(),
                titleRes = input.readInt(),
                descriptionRes = input.readInt(),
                feature = TipKind.valueOf(input.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<TipItem>(size)
        }
    }
}
