/*
 * Reads Build fields on each access; describe joins manufacturer M and model X as "M - X".
 */
package app.info

import android.os.Build

object DeviceInfo {
    val manufacturer: String
        get() = Build.MANUFACTURER

    val model: String
        get() = Build.MODEL

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    fun describe(): String {
        return manufacturer + " - " + model
    }
}
