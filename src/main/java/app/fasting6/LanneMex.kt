/*
 * Enumerates three fixed schedules. Each holds fasting and eating durations in seconds that add up
 * to 24 hours. Each constant parcels itself by name, so reading it back returns the same constant.
 */
package app.fasting6

import android.os.Parcel
import android.os.Parcelable

enum class LanneMex(
    val rawFastingSeconds: Int,
    val rawEatingSeconds: Int
) : Parcelable {

    /**
     * Durations are hours times 3600. For example, 16 * 3600 = 57600 fasting seconds and 8 * 3600
     * = 28800 eating seconds.
     */
    CONFIG_14_10(rawFastingSeconds = 14 * 3600, rawEatingSeconds = 10 * 3600),
    CONFIG_16_8(rawFastingSeconds = 16 * 3600, rawEatingSeconds = 8 * 3600),
    CONFIG_18_6(rawFastingSeconds = 18 * 3600, rawEatingSeconds = 6 * 3600);

    val fastingSeconds get() = rawFastingSeconds

    val eatingSeconds get() = rawEatingSeconds

    /**
     * Integer division, which is exact here because every duration is a whole number of hours:
     * 21600 / 3600 = 6.
     */
    val rawEatingHours get() = rawEatingSeconds / 3600

    val rawFastingHours get() = rawFastingSeconds / 3600

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {

        private const val DEFAULT_MAX_FASTING_SECONDS = 24 * 3600
        private var DEBUG_MULTIPLIER = 1f

        @JvmField
        val CREATOR: Parcelable.Creator<LanneMex> = object : Parcelable.Creator<LanneMex> {

            override fun createFromParcel(source: Parcel): LanneMex {
                // Relies on writeToParcel having written the constant name. A null string fails at
                // !!, and an unknown name makes valueOf throw.
                return valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<out LanneMex?> {
                return arrayOfNulls(size)
            }
        }

        fun getDefaultMaxFastingSeconds() = DEFAULT_MAX_FASTING_SECONDS

        fun setDebugMultiplier(debugMultiplier: Float) {
            DEBUG_MULTIPLIER = debugMultiplier
        }

        /**
         * Matches on whole fasting hours. For example, 16 gives CONFIG_16_8, and 15 gives null.
         */
        fun findByFastingHours(hours: Int) =
            values().find { it.rawFastingHours == hours }
    }
}
