/*
 * Reports whether the device manufacturer matches one of a fixed list of names, compared in lower
 * case.
 */
package app.reminders

import javax.inject.Inject
import android.os.Build
import app.domain.UseCase
import java.util.Locale

class AutostartTargetDeviceVerifier @Inject constructor() : UseCase<Boolean, UseCase.None>() {

    // lower-case manufacturer names for which the autostart redirect applies
    private val manufacturers = listOf(
            "xiaomi",
            "oppo",
            "vivo",
            "letv",
            "honor"
    )

    private val isAutostartManufacturer: Boolean
        get() {
            val manufacturer = Build.MANUFACTURER
            // Lower-casing with Locale.ROOT lets "Xiaomi" match "xiaomi" whatever the device
            // language; only whole names match, not prefixes.
            return manufacturers.contains(manufacturer.lowercase(Locale.ROOT))
        }

    public override fun run(params: UseCase.None): Boolean {

        return isAutostartManufacturer
    }
}
