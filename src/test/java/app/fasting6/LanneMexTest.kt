/*
 * Checks plan lookup by fasting hours (16 gives CONFIG_16_8, 20 gives null), and that a plan read
 * back from an Android Parcel equals the one written.
 */
package app.fasting6

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanneMexTest {

    @Test
    fun planIsFoundByItsFastingHoursAndSurvivesAParcel() {
        val plan = LanneMex.findByFastingHours(16)!!
        assertEquals(LanneMex.CONFIG_16_8, plan)
        assertEquals(8, plan.rawEatingHours)
        assertNull(LanneMex.findByFastingHours(20))

        val parcel = Parcel.obtain()
        plan.writeToParcel(parcel, 0)
        // Without rewinding to 0, createFromParcel would start reading at the end of what
        // writeToParcel wrote.
        parcel.setDataPosition(0)
        assertEquals(plan, LanneMex.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
