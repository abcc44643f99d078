/*
 * Declares the fasting-flow destinations, which all slide up. Their back-stack flag follows
 * bottomBarVisible, which starts false and is not reassigned here. Main is also Parcelable: it
 * writes a single int marker and restores the same object.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import android.os.Parcel
import android.os.Parcelable
import app.fasting6.LanneMex

sealed class ValtaRiaScreen : Screen() {

    private val transition = Animation2.SLIDE_UP

    private var bottomBarVisible: Boolean = false

    override val animation: Animation2 get() = transition

    override val shouldAddToBackStack: Boolean get() = bottomBarVisible

    object Main : ValtaRiaScreen(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stateless object: only a marker value is written
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Main> = MainCreator()

        class MainCreator : Parcelable.Creator<Main> {
            // The marker int is read only to consume it. The singleton is returned whatever its
            // value.
            override fun createFromParcel(parcel: Parcel): Main {
                parcel.readInt()
                return Main
            }

            override fun newArray(size: Int): Array<Main?> = arrayOfNulls(size)
        }
    }
    
    object FastingIntro : ValtaRiaScreen()
    data class FastingConfig(val config: LanneMex): ValtaRiaScreen()
    object FastingSummary : ValtaRiaScreen()
    object FastingTips: ValtaRiaScreen()
}
