/*
 * An immutable achievement record, holding an id, a name, a group identifier, an image string, a
 * lock flag and an optional unlock date, that can be passed through an Android Parcel. Fields are
 * written in a fixed order, and CREATOR reads them back in that same order.
 */
package achievement

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AchievementModel(val id: Int, val name: String, val groupIdentifier: String, val image: String, val isUnlocked: Boolean, val unlockedAt: Date?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(groupIdentifier)
        out.writeString(image)
        // Parcel has no boolean field here, so true is stored as 1 and false as 0, and reading
        // turns any non-zero value back into true.
        out.writeInt(if (isUnlocked) 1 else 0)
        // The date may be null and goes through Java serialization.
        out.writeSerializable(unlockedAt)
    }

    companion object {

        @JvmField @Suppress("unused") val CREATOR: Parcelable.Creator<AchievementModel> = object : Parcelable.Creator<AchievementModel> {
            override fun createFromParcel(parcel: Parcel): AchievementModel {
                // Arguments must be read in exactly the order writeToParcel wrote them; the !!
                // calls rely on the three strings having been written non-null.
                return AchievementModel(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readSerializable() as Date?)
            }

            override fun newArray(size: Int): Array<AchievementModel?> = arrayOfNulls(size)
        }
    }
}
