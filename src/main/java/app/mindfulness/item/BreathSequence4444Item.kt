/*
 * Represents the fixed 4-4-4-4 breathing sequence as a wide content tile whose only per-instance
 * state is the featured flag. The image, span height, title and subtitle come from shared resource
 * id holders, and the sequence is a constant. As a result, two instances with the same flag are
 * equal and hash alike. Parcelling writes that single flag as an int, and the creator reads it
 * back.
 */
package app.mindfulness.item

import android.os.Parcel
import android.os.Parcelable
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import breath2.BreathSequence

class BreathSequence4444Item(
    override val isFeatured: Boolean
) : ContentItem.Breath(), MindfulnessItem.WideItem {

    override val sequence: BreathSequence get() = BreathSequence.SEQUENCE_4_4_4_4
    override val image: Int get() = DrawableIds.breathSequence4444Image
    override val spanHeight: Int get() = DrawableIds.breathSequence4444SpanHeight
    override val title: Int get() = StringIds.breathSequence4444Title
    override val subtitleRes: Int get() = StringIds.breathSequence4444Subtitle

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BreathSequence4444Item) return false

        if (isFeatured != other.isFeatured) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns 1 or 0 so hashing stays in step with equals, which compares only isFeatured.
        return if (isFeatured) 1 else 0
    }

    override fun toString(): String {
        return "BreathSequence_4_4_4_4(isFeatured=$isFeatured)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (isFeatured) 1 else 0)
    }

    class BreathSequenceCreator : Parcelable.Creator<BreathSequence4444Item?> {
        override fun createFromParcel(parcel: Parcel) = BreathSequence4444Item(
            isFeatured = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<BreathSequence4444Item?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BreathSequence4444Item?> = BreathSequenceCreator()
    }
}
